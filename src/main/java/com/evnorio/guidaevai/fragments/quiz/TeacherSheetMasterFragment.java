/*
 * Hosts two tabs of TeacherSheetItemFragment, the first for sheets not yet executed and the second
 * for executed ones, and keeps them in step with the server. Each server fetch goes through update
 * with the server-refresh string. A fetch is started on view creation, from the refresh menu item,
 * or by any ObservableTeacherScheet notification while this fragment is registered. The fetch
 * callback clears the refresh guard, shows a toast and calls syncOffline, which uploads locally
 * stored offline sheets as new sheets or as updates and writes the server's answer back on an io
 * thread.
 */
package com.evnorio.guidaevai.fragments.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.adapters.GenericFragmentPagerAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.SheetBuilder;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.databinding.FragmentTeacherSheetMasterBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.NetworkConnection;
import com.evnorio.guidaevai.network.retroController.RetroSheetController;
import com.evnorio.guidaevai.obOldStyle.ObservableTeacherScheet;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TeacherSheetMasterFragment extends BaseFragment implements Observer {
    private final String TAG = TeacherSheetMasterFragment.class.getSimpleName();
    private FragmentTeacherSheetMasterBinding mBinding;
    /**
     * Guard against repeated refreshes: it is set when the refresh item starts a fetch and cleared
     * only in the fetch callback in update, so further taps are ignored until then.
     */
    private boolean stop = false;

    public static TeacherSheetMasterFragment newInstance() {

        Bundle args = new Bundle();

        TeacherSheetMasterFragment fragment = new TeacherSheetMasterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentTeacherSheetMasterBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.teacher_sheet_title);
        setSupportActionBar(mBinding.toolbar);

        List<Fragment> list = new ArrayList<>();
        list.add(TeacherSheetItemFragment.newInstance(false));
        list.add(TeacherSheetItemFragment.newInstance(true));

        List<String> list_title = new ArrayList<>();
        list_title.add(getString(R.string.teacher_sheet_tabs_todo));
        list_title.add(getString(R.string.teacher_sheet_tabs_done));

        GenericFragmentPagerAdapter adapter = new GenericFragmentPagerAdapter(getChildFragmentManager(),list,list_title);
        mBinding.pager.setAdapter(adapter);
        mBinding.tabs.setupWithViewPager(mBinding.pager);

        // Fetches from the server as soon as the tabs exist; this call does not set stop, so a
        // refresh tap is still accepted meanwhile.
        update(null,"UPDATE_LIST_FROM_SERVER");

        FirebaseAnalyticsController.getInstance().sendScreen(activity,TAG);

        ObservableTeacherScheet.getInstance().addObserver(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ObservableTeacherScheet.getInstance().deleteObserver(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_quiz_teacher_sheet_master, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When offline, any menu item shows the not-connected toast. When online, only the refresh
        // item acts, and only while no earlier refresh is pending.
        if(NetworkConnection.isNetworkOnline(activity)) {
            if (item.getItemId() == R.id.action_refresh && !stop) {
                stop = true;
                update(null, "UPDATE_LIST_FROM_SERVER");
            }
        }else
            activity.showToastLong(R.string.not_connected);

        return super.onOptionsItemSelected(item);
    }

    private void syncOffline(){
        Account account = AccountController.getInstance().getCurrentUser();
        // Nothing is uploaded for guests, for accounts without a license type, or when there is no
        // network connection.
        if(account.isGuest() || account.getLicenseType() == null || !NetworkConnection.isNetworkOnline(activity))
            return;

        SheetManager.obListSheetOffline(account.getLicenseType().getId()).subscribe(new SingleObserver<List<Sheet>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<Sheet> sheets) {
                for(Sheet sheet : sheets) {
                    // The quiz list is rebuilt from the stored item quizzes before upload. Type 4
                    // is sent as an update of an existing sheet, and every other type as a new
                    // sheet.
                    sheet.setListQuizzes(SheetManager.parse(sheet.getListItemQuizzes()));
                    if(sheet.getType() == 4)
                        updateSheet(sheet);
                    else
                        sendSheet(sheet);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
    /*used to send new sheet created offline*/
    private void sendSheet(Sheet sheet){
        RetroSheetController.sendSheet(sheet, new SingleObserver<SheetBuilder>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(SheetBuilder sheetBuilder) {
                // The local writes run on the io scheduler. The offline record is replaced with
                // the server's version first, and then its item quizzes are moved from the local
                // sheet id to the id the server returned.
                Schedulers.io().scheduleDirect(() -> {
                    SheetManager.updateOfflineSheet(sheet.getId(), SheetManager.parseTo(sheetBuilder));
                    ItemQuizzes.updateOfflineItemQuizzes(sheet.getId(),sheetBuilder.getId());
                });
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
    /*used to update sheets created offline*/
    private void updateSheet(Sheet sheet){
        RetroSheetController.updateSheet(sheet, new SingleObserver<SheetBuilder>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(SheetBuilder sheetBuilder) {
                Schedulers.io().scheduleDirect(() -> {
                    // Overwrites the local sheet with the version the server returned, again on
                    // the io scheduler.
                    SheetManager.write(SheetManager.parseTo(sheetBuilder));
                });
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        if(arg.toString().equals("UPDATE_LIST_FROM_SERVER"))
            RetroSheetController.getSheet(response -> {
                // Runs after the server answers. Clearing stop re-enables the refresh item, and
                // syncOffline follows, so offline sheets are pushed after each completed fetch.
                stop = false;
                activity.showToastLong(R.string.sheet_syncronized);
                syncOffline();
            });
    }
}
