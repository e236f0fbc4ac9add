/*
 * Shows a month calendar of the current user's executed sheets, and under it a list of the sheets
 * done on the selected day. onViewCreated builds the calendar and the list and subscribes this
 * fragment to the user's sheets for their license type. onSuccess passes the sheets to manageList,
 * which groups them by day in calendarMap on an io thread. It then returns to the main thread,
 * colours those days through the decorator, selects today and fills the list. Picking a day
 * refills the list from calendarMap, and tapping a sheet opens its evaluation screen.
 */
package com.evnorio.guidaevai.fragments.user;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.activities.TheoryActivity;
import com.evnorio.guidaevai.adapters.SheetItemStatAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.databinding.FragmentUserStatAllSheetBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.quiz.QuizEvaluationStatFragment;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StatAllSheet extends BaseFragment implements SingleObserver<List<Sheet>>
{
    private final String TAG = "StatAllSheet";
    private FragmentUserStatAllSheetBinding mBinding;
    private SheetItemStatAdapter adapter;

    /**
     * Colours in orange500 each day that is a key of calendarMap; it is re-run through
     * invalidateDecorators after the map is rebuilt.
     */
    private DayViewDecorator decoretorEnabled;
    /**
     * Maps each calendar day to the executed sheets on it; written on an io thread in manageList
     * and read on the main thread by the decorator and findByCalendarDay.
     */
    private Map<CalendarDay, List<Sheet>> calendarMap = new HashMap<>();

    /**
     * Title text in the "MMMM yyyy" Italian format, refreshed whenever the visible month changes.
     */
    private String month = "";

    public static StatAllSheet newInstance() {

        Bundle args = new Bundle();

        StatAllSheet fragment = new StatAllSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        decoretorEnabled = new DayViewDecorator()
        {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return calendarMap.containsKey(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.orange500)));
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentUserStatAllSheetBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(month);

        //set tile size
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        mBinding.calendarView.setTopbarVisible(false);
        // Each tile is one eighth of the screen width, so a 1080 px wide display gives 135 px
        // tiles and the seven columns use 945 px.
        mBinding.calendarView.setTileWidth(size.x / 8);
        mBinding.calendarView.setTileHeightDp(36);
        mBinding.calendarView.setCurrentDate(Calendar.getInstance());
        mBinding.calendarView.addDecorator(decoretorEnabled);
        // Paging the calendar retitles the activity with the new month, and any formatting
        // exception is ignored.
        mBinding.calendarView.setOnMonthChangedListener((widget, date) -> {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.ITALY);
                month = simpleDateFormat.format(date.getDate());
                activity.setTitle(month);
            } catch (Exception ignored) {}
        });
        mBinding.calendarView.setOnDateChangedListener((widget, date, selected) -> findByCalendarDay(date));

        adapter = new SheetItemStatAdapter(activity, new ArrayList<>());
        adapter.setOnClickListner(item -> {
            // Sheets of type 5 open their evaluation inside TheoryActivity and all others inside
            // QuizActivity, both with the sheet id.
            if (item.getType() == 5) {
                activity.startFragment(QuizEvaluationStatFragment.newInstance(item.getId()), TheoryActivity.class);
            } else {
                activity.startFragment(QuizEvaluationStatFragment.newInstance(item.getId()), QuizActivity.class);
            }
        });
        mBinding.recyclerStat.setLayoutManager(new LinearLayoutManager(activity));
        mBinding.recyclerStat.setAdapter(adapter);

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.ITALY);
            month = simpleDateFormat.format(new Date());
            activity.setTitle(month);
        } catch (Exception ignored) { }

        // Results arrive through this fragment's own onSuccess and onError, and the disposable is
        // registered in onSubscribe.
        SheetManager.obListSheet(AccountController.getInstance().getCurrentUser().getLicenseType().getId()).subscribe(this);
        FirebaseAnalyticsController.getInstance().sendScreen(activity, "StatAllSheet");
    }

    @SuppressLint({"SimpleDateFormat", "NullPointerException"})
    private void manageList(List<Sheet> list) {
        // Grouping runs on Schedulers.io and the result is observed on the main thread; an
        // exception thrown inside the lambda reaches onError and is recorded to Crashlytics.
        Single.<Boolean>create(emitter ->
        {
            SimpleDateFormat dayDF = new SimpleDateFormat("d", Locale.ITALY);
            SimpleDateFormat monthDF = new SimpleDateFormat("M", Locale.ITALY);
            SimpleDateFormat yearDF = new SimpleDateFormat("yyyy", Locale.ITALY);

            calendarMap.clear();
            for (Sheet item: list)
            {
                // Only executed sheets are placed, dated by start date or, when that is null, by
                // end date.
                if (item.isExecuted()) {
                    Date date = item.getStartDate();
                    if (date == null) {
                        date = item.getEndDate();
                    }

                    // The "d" and "M" patterns give no leading zero, so Integer.decode reads them
                    // as decimal: the 7th of March yields "7" and "3".
                    String day = dayDF.format(date);
                    String month = monthDF.format(date);
                    String year = yearDF.format(date);

                    // The month number minus one is passed, so March ("3") becomes month index 2
                    // in the CalendarDay.
                    CalendarDay calendarDay = CalendarDay.from(Integer.decode(year), Integer.decode(month)-1, Integer.decode(day));
                    // A second sheet on the same day is appended to that day's list and the entry
                    // is put back under an equal key.
                    if (calendarMap.containsKey(calendarDay)) {
                        List<Sheet> sheetList = calendarMap.get(calendarDay);
                        sheetList.add(item);
                        calendarMap.put(CalendarDay.from(Integer.decode(year), Integer.decode(month) - 1, Integer.decode(day)), sheetList);
                    } else {
                        List<Sheet> sheetList = new ArrayList<>();
                        sheetList.add(item);
                        calendarMap.put(CalendarDay.from(Integer.decode(year), Integer.decode(month) - 1, Integer.decode(day)), sheetList);
                    }
                }
            }

            emitter.onSuccess(true);

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            @Override
            public void onSuccess(Boolean response) {
                // The emitter sends only true, so a successful grouping always reaches this
                // branch.
                if (response) {
                    mBinding.calendarView.setVisibility(View.VISIBLE);
                    mBinding.calendarView.invalidateDecorators();
                    // After each rebuild, today is selected and its sheets are shown, even if the
                    // user had picked another day.
                    CalendarDay day = CalendarDay.from(Calendar.getInstance());
                    mBinding.calendarView.setSelectedDate(day);
                    findByCalendarDay(day);
                }
            }
        });
    }

    private void findByCalendarDay(CalendarDay day) {
        // A day without sheets clears the adapter and shows the empty view instead of the list.
        if (calendarMap.size() > 0 && calendarMap.containsKey(day)) {
            adapter.replaceItems(calendarMap.get(day));
            mBinding.listEmpty.setVisibility(View.GONE);
            mBinding.recyclerStat.setVisibility(View.VISIBLE);
        } else {
            adapter.replaceItems(new ArrayList<>());
            mBinding.listEmpty.setVisibility(View.VISIBLE);
            mBinding.recyclerStat.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onError(Throwable e) {
        // A failed sheet load is only printed, so manageList never runs and the calendar gets no
        // coloured days.
        e.printStackTrace();
    }

    @Override
    public void onSuccess(List<Sheet> sheets) {
        manageList(sheets);
    }
}
