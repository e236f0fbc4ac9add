/*
 * Shows one tab's list of a teacher's sheets, filtered by the executed flag given to newInstance,
 * and routes a tap on a sheet to the quiz, its statistics or an expiry toast. The list is loaded
 * by update, which subscribes this fragment as the SingleObserver of the sheet query, so results
 * arrive in onSuccess. update runs once when the activity is created. It runs again whenever
 * ObservableTeacherScheet notifies with the list-refresh string, for as long as the fragment is
 * registered between onActivityCreated and onDestroyView.
 */
package com.evnorio.guidaevai.fragments.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.adapters.TeacherSheetItemAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.databinding.RecyclerViewBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.obOldStyle.ObservableTeacherScheet;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TeacherSheetItemFragment extends BaseFragment implements SingleObserver<List<Sheet>>, Observer {
    private final String TAG = TeacherSheetItemFragment.class.getSimpleName();
    private static final String EXECUTED = "EXECUTED";
    private RecyclerViewBinding mBinding;
    private boolean executed = false;
    private TeacherSheetItemAdapter adapter;
    /**
     * License type id, read once in onCreate and reused for every later query; onCreate needs a
     * current user with a license type to read it.
     */
    private int licenseType;

    public static TeacherSheetItemFragment newInstance(boolean executed) {
        Bundle args = new Bundle();
        TeacherSheetItemFragment fragment = new TeacherSheetItemFragment();
        args.putBoolean(EXECUTED,executed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            executed = getArguments().getBoolean(EXECUTED);

        licenseType = AccountController.getInstance().getCurrentUser().getLicenseType().getId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recycler_view,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TeacherSheetItemAdapter(activity, executed);
        mBinding.recyclerView.setAdapter(adapter);

        // An unexecuted sheet whose expiration is still in the future opens the teacher quiz and
        // closes this activity. An executed sheet opens its statistics and keeps this activity. An
        // unexecuted, expired sheet only shows a toast: for example, with executed false and
        // expiration one minute ago, the first test fails and the toast is shown. onSuccess drops
        // sheets with no expiration date before they reach the adapter.
        adapter.setOnClickListner(sheet -> {
            long now = System.currentTimeMillis();
            if (!sheet.isExecuted() && sheet.getExpirationDate().getTime() > now) {
                activity.startFragment(QuizSheetTeacherFragment.newInstance(sheet.getId()), QuizActivity.class);
                activity.finish();
            }else if(sheet.isExecuted()) {
                activity.startFragment(QuizEvaluationStatFragment.newInstance(sheet.getId()), QuizActivityNoBanner.class);
            }else {
                activity.showToastShort(R.string.sheet_expired);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the list right away, then registers so that later notifications reload it;
        // deleteObserver in onDestroyView undoes this registration.
        update(null,"UPDATE_LIST_FROM_REALM");
        ObservableTeacherScheet.getInstance().addObserver(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ObservableTeacherScheet.getInstance().deleteObserver(this);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public void onSuccess(List<Sheet> sheets) {
        // Sheets without an expiration date are left out, so the empty view reflects only the
        // sheets that can be shown.
        List<Sheet> list = new ArrayList<>();
        for (Sheet sheet : sheets){
            if(sheet.getExpirationDate() == null)
                continue;
            list.add(sheet);
        }
        if(list.size() == 0)
            mBinding.emptyList.setVisibility(View.VISIBLE);
        else
            mBinding.emptyList.setVisibility(View.GONE);

        adapter.replacesAll(list);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only this exact string triggers a reload, and arg must not be null because toString is
        // called on it. Each reload starts a new subscription, whose Disposable reaches
        // addDisposable through onSubscribe.
        if(arg.toString().equals("UPDATE_LIST_FROM_REALM"))
            SheetManager.rxListSheetTeacher(licenseType,executed).subscribe(this);
    }
}
