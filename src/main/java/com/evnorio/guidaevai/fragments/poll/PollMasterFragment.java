/*
 * Runs one poll as a slider of pages in PollActivity. newInstance packs the Poll as a Parcelable
 * and the question list as a JSON string wrapped in PollGsonContainer, and onCreate unpacks both
 * and reads the current account. setupFragmentPages builds an optional UserPollFragment for
 * missing personal data, followed by one PollQuestionFragment per question, shuffled when the poll
 * asks for it. onViewCreated styles the toolbar and pushes actionExit onto the activity. exit asks
 * for confirmation, finishes the activity on Yes, and pushes actionExit again whenever the dialog
 * is dismissed. onActivityCreated shows a PollDialog unless PollController.dialogPoll is set.
 */
package com.evnorio.guidaevai.fragments.poll;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.PollController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.PollGsonContainer;
import com.evnorio.guidaevai.data.models.realm.Poll;
import com.evnorio.guidaevai.data.models.realm.PollQuestion;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.dialog.PollDialog;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PollMasterFragment extends SliderViewPagerFragment
{
   public static final String TAG = "PollMasterFragment";
   private static final String PARCEL_POLL = "PARCEL_POLL";
   private static final String PARCEL_POLL_QUESTION = "PARCEL_POLL_QUESTION";
   private Poll poll;
   /**
    * Defaults to an empty list, so without arguments no question pages are built.
    */
   private List<PollQuestion> pollQuestionList = new ArrayList<>();
   private Account account;
   /**
    * Kept as a single Runnable so the same object is pushed in onViewCreated and again each time
    * the exit dialog is dismissed.
    */
   private Runnable actionExit;

   public PollMasterFragment()
   {
   }

   public static PollMasterFragment newInstance(Poll poll, List<PollQuestion> pollQuestionList)
   {
      PollGsonContainer pollGsonContainer = new PollGsonContainer(pollQuestionList);
      Bundle args = new Bundle();
      PollMasterFragment instance = new PollMasterFragment();
      args.putParcelable(PARCEL_POLL, poll);
      // The questions travel through the arguments as one JSON string in a PollGsonContainer, not
      // as a parcelable list.
      args.putString(PARCEL_POLL_QUESTION, new Gson().toJson(pollGsonContainer));
      instance.setArguments(args);
      return instance;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      if (getArguments() != null)
      {
         poll = getArguments().getParcelable(PARCEL_POLL);
         PollGsonContainer ext = new Gson().fromJson(getArguments().getString(PARCEL_POLL_QUESTION), PollGsonContainer.class);
         // The question list is read back from the JSON string written by newInstance.
         pollQuestionList = ext.getValue();
      }
      // The account is read here because setupFragmentPages checks its birthdate, sex and
      // territory.
      account = AccountController.getInstance().getCurrentUser();
      actionExit = () -> exit();
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);
      activity.setTitle(R.string.poll);
      if (activity.getSupportActionBar() != null)
      {
         activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
      }
      // The toolbar's navigation icon, set to the close icon just above, calls activity.pop().
      activity.getToolbar().setNavigationOnClickListener(view1 -> activity.pop());
      mBinding.layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.bluegrey50));
      mBinding.sliderNavigationBar.setVisibility(View.VISIBLE);
      // actionExit is pushed here and again in exit's dismiss handler.
      activity.push(actionExit);
      getViewPager().setPagingEnabled(false);
      showIndicator(3);
      FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState)
   {
      super.onActivityCreated(savedInstanceState);
      // The introductory PollDialog is shown only while PollController.dialogPoll is false.
      if (!PollController.getInstance().dialogPoll)
      {
         PollDialog pollDialog = new PollDialog(activity);
         pollDialog.show();
      }
   }

   private void exit()
   {
      MAlertDialog mAlertDialog = new MAlertDialog(activity);
      mAlertDialog.setTitle(getString(R.string.pay_attention));
      mAlertDialog.setMessage(getString(R.string.poll_exit_confirm));
      mAlertDialog.setPositiveButton(getString(android.R.string.yes), (dialog, which) -> activity.finish());
      mAlertDialog.setNegativeButton(getString(android.R.string.no), (dialog, which) -> dialog.dismiss());
      // Dismissing the dialog, for example with No, pushes actionExit again so a later close asks
      // once more.
      mAlertDialog.setOnDismiss(dialog -> activity.push(actionExit));
      mAlertDialog.setCancelable(false);
      mAlertDialog.show();
   }

   @Override
   protected List<PageFragment> setupFragmentPages()
   {
      List<PageFragment> pages = new ArrayList<>();
      //Se l'utente non ha ancora inserito nessuno dei dati del sondaggio, chiedo all'utente di inserirli
      if (account.getBirthdate() == null && account.getSex() == 0 && account.getTerritory() == 0)
      {
         pages.add(UserPollFragment.newInstance());
      }
      //Mescola l'ordine delle domande del sondaggio, solo se il sondaggio presenta questa opzione (Attributo: hasRandomQuestions)
      if (poll.isHasRandomQuestions())
      {
         // The shuffle reorders the field itself, so the page order and the question numbers below
         // follow the shuffled order.
         Collections.shuffle(pollQuestionList);
      }
      //Mando domande utente
      for (int i = 0; i < pollQuestionList.size(); i++)
      {
         // Each page receives the total and a 1-based position, so five questions give positions 1
         // to 5 of 5.
         pages.add(PollQuestionFragment.newInstance(poll, pollQuestionList.get(i), pollQuestionList.size(), (i + 1)));
      }

      return pages;
   }

   /**
    * Nothing happens when the current page changes.
    */
   @Override
   protected void onCurrentPage(int page)
   {
   }
}
