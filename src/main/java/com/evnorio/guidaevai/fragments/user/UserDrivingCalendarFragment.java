/*
 * Shows the user's drivings on a month calendar and lists the ones for the day the user picks.
 * Drivings arrive through the SingleObserver methods and go to manageList. manageList groups them
 * by start day on an io thread, then on the main thread swaps the result into calendarMap,
 * refreshes the decorator and selects today. The decorator and findByCalendarDay both read
 * calendarMap, so every tap and every repaint reflects the latest grouping. The title follows the
 * visible month, formatted in Italian.
 */
package com.evnorio.guidaevai.fragments.user;

import android.graphics.Point;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.adapters.DrivingAdapter;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.realm.Driving;
import com.evnorio.guidaevai.databinding.FragmentSchoolDrivingBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.retroController.RetroDataSyncController;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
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

public class UserDrivingCalendarFragment extends BaseFragment implements SingleObserver<List<Driving>>
{
    private final String TAG = "UserDrivingCalendarFragment";

    private FragmentSchoolDrivingBinding mBinding;

    private DrivingAdapter adapter;

    /**
     * Colours a day's number orange when calendarMap has drivings for that day; it reads the field
     * each time it runs, so it follows map replacements once decorators are invalidated.
     */
    private DayViewDecorator decoretorEnabled;

    /**
     * Maps each day to the drivings that start on it. The decorator and findByCalendarDay both
     * read it, and manageList replaces it with each new result.
     */
    private Map<CalendarDay, List<Driving>> calendarMap = new HashMap();

    /**
     * Visible month as shown in the title, for example "marzo 2024"; it starts empty and is
     * rewritten in onViewCreated and on every month change.
     */
    private String month = "";

    public static UserDrivingCalendarFragment newInstance()
    {
        Bundle args = new Bundle();
        UserDrivingCalendarFragment fragment = new UserDrivingCalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Built here, but only attached to the calendar in onViewCreated; it needs the activity
        // context to resolve the colour when it decorates.
        this.decoretorEnabled = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return calendarMap.containsKey(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.orange500)));
            }
        };

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mBinding = FragmentSchoolDrivingBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(month);
        // Screen width in pixels sizes the tiles: on a 1080 px wide display each tile is 135 px,
        // so the seven day columns take 945 px.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mBinding.calendarView.setTopbarVisible(false);
        mBinding.calendarView.setTileWidth(size.x / 8);
        mBinding.calendarView.setTileHeightDp(36);
        mBinding.calendarView.setCurrentDate(Calendar.getInstance());
        mBinding.calendarView.addDecorator(decoretorEnabled);
        // Keeps the title in step with the page the user swipes to; a formatting failure leaves
        // the previous title in place.
        mBinding.calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                try
                {
                    month = new SimpleDateFormat("MMMM yyyy", Locale.ITALY).format(date.getDate());

                    activity.setTitle(month);
                }
                catch (Exception ignoro)
                {

                }
            }
        });
        mBinding.calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected)
            {
                findByCalendarDay(date);
            }
        });

        // The adapter starts empty; findByCalendarDay fills it once a grouping exists.
        mBinding.recyclerStat.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DrivingAdapter(activity, new ArrayList<>());
        mBinding.recyclerStat.setAdapter(adapter);

        try
        {
            month = new SimpleDateFormat("MMMM yyyy", Locale.ITALY).format(new Date());

            activity.setTitle(month);
        }
        catch (Exception ignoro)
        {

        }

        // This fragment is the observer for the local read and is also handed to getDrivings, so
        // onSuccess can run more than once, and each list it receives rebuilds the calendar.
        Driving.rxRead().subscribe(this);
        RetroDataSyncController.getDrivings(this);

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_user_driving_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Opens the full list of drivings in a SchoolActivity; the result of the superclass call
        // is still returned.
        if (item.getItemId() == R.id.action_user_all_driving)
            activity.startFragment(UserDrivingListMasterFragment.newInstance(), SchoolActivity.class);

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a fresh map rather than editing calendarMap, so the decorator never sees a half-built
     * map while the io thread works.
     */
    private void manageList(final List<Driving> drivings) {
        final Map<CalendarDay, List<Driving>> map = new HashMap<>();
        Single.create((SingleEmitter<Boolean> emitter) ->
        {
            // Builds the key from the formatted day, month and year of the start date. A start of
            // 5 March 2024 gives "5", "3" and "2024", and so CalendarDay.from(2024, 2, 5), since
            // this call takes a month counted from zero. "d" and "M" print no leading zero, which
            // matters because Integer.decode would read "05" as octal.
            final SimpleDateFormat dayFormat = new SimpleDateFormat("d", Locale.ITALY);
            final SimpleDateFormat monthFormat = new SimpleDateFormat("M", Locale.ITALY);
            final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ITALY);

            for (Driving driving : drivings)
            {
                String day = dayFormat.format(driving.getStartDate());
                String month = monthFormat.format(driving.getStartDate());
                String year = yearFormat.format(driving.getStartDate());

                CalendarDay date = CalendarDay.from(Integer.decode(year), Integer.decode(month) - 1, Integer.decode(day));

                // Several drivings on the same day share one list under the same key.
                if (map.containsKey(date))
                    map.get(date).add(driving);
                else
                {
                    List<Driving> drivingList = new ArrayList<Driving>();

                    drivingList.add(driving);

                    map.put(date, drivingList);
                }
            }

            // The emitter only ever reports true; an exception thrown while grouping goes to
            // onError instead.
            emitter.onSuccess(true);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                // A failed grouping is only reported to Crashlytics, and the calendar keeps its
                // previous map.
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            @Override
            public void onSuccess(Boolean ok)
            {
                if (ok)
                {
                    // Runs on the main thread, so replacing the field and redrawing the decorators
                    // cannot overlap a decorator read.
                    calendarMap = map;
                    mBinding.calendarView.setVisibility(View.VISIBLE);
                    mBinding.calendarView.invalidateDecorators();
                    // Selects today after each rebuild and fills the list for it, whatever day was
                    // selected before.
                    CalendarDay day = CalendarDay.from(Calendar.getInstance());
                    mBinding.calendarView.setSelectedDate(day);
                    findByCalendarDay(day);
                }
            }
        });
    }

    /**
     * Shows the day's drivings when the map has that day. Otherwise it empties the adapter and
     * shows the empty view instead of the list.
     */
    private void findByCalendarDay(CalendarDay date) {
        if (this.calendarMap.size() > 0 && this.calendarMap.containsKey(date))
        {
            adapter.replaceItems(this.calendarMap.get(date));
            mBinding.listEmpty.setVisibility(View.GONE);
            mBinding.recyclerStat.setVisibility(View.VISIBLE);
        }
        else
        {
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
        // A failed read is shown to the user as the exception text in a long toast.
        activity.showToastLong(e.toString());
    }

    @Override
    public void onSuccess(List<Driving> drivings)
    {
        manageList(drivings);
    }
}
