/*
 * Shows the current account's user area: header with name, e-mail, picture and license type, sheet
 * and quiz counts, and a pager with a stats tab and a settings tab. The account is read from
 * AccountController in onCreate and replaced whenever its publish subject emits; onNext then
 * redraws the header and, if the user id or license type changed, posts "UPDATE_STAT" on the
 * application bus, which accept turns into a fresh updateStat. Logout runs as a chain: confirm
 * dialog, logout, syncOffline for registered users, manageSheet per offline sheet, then
 * onCreateAccount to register or log in a guest, ending in finish.
 */
package com.evnorio.guidaevai.fragments.user;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.IntroActivity;
import com.evnorio.guidaevai.activities.UserActivity;
import com.evnorio.guidaevai.activities.UserActivityNoBanner;
import com.evnorio.guidaevai.adapters.GenericFragmentPagerAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.SheetBuilder;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.databinding.FragmentUserMasterBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.NetworkConnection;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retroController.RetroSheetController;
import com.evnorio.redvertising.utils.GlideUtils;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Use a user area fragment, it content:
 * - personal data
 * - settings
 * - tab with personal stat
 */

public class UserMasterFragment extends BaseFragment implements Observer<Account>, Consumer<String> {

	/**
	 * Tag for log lines and the screen name sent to analytics.
	 */
	public final String TAG = "UserMasterFragment";
	private Account mAccount;
	/**
	 * One dialog, created in onCreate, is reused across the whole logout chain and dismissed by
	 * finish or by the login error handler.
	 */
	private ProgressDialog progressDialog;
	private FragmentUserMasterBinding mBinding;
	/**
	 * Kept so updateUI can toggle login and logout items; it stays null until the options menu has
	 * been created.
	 */
	private Menu menu;
	/**
	 * Snapshot of the account id taken in onViewCreated; onNext compares against it to tell a real
	 * account change from a plain refresh.
	 */
	private int userId;
	/**
	 * Snapshot of the license type id, compared and refreshed alongside userId.
	 */
	private int licenseType;

	public UserMasterFragment() {
	}

	public static UserMasterFragment newInstance() {
		Bundle bundle = new Bundle();
		UserMasterFragment fragment = new UserMasterFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	//region LIFECYCLE
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressDialog = new ProgressDialog(activity);
		// The account must exist before onViewCreated, which reads its id and license type without
		// a null check.
		mAccount = AccountController.getInstance().getCurrentUser();
		this.setHasOptionsMenu(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mBinding = FragmentUserMasterBinding.inflate(inflater, container, false);
		return mBinding.getRoot();
	}

	@Override
	public void onViewCreated(View views, Bundle savedInstanceState) {
		super.onViewCreated(views, savedInstanceState);
		activity.setTitle(R.string.user_area);
		setSupportActionBar(mBinding.toolbar);
		userId = mAccount.getId();
		licenseType = mAccount.getLicenseType().getId();
		// Guests are sent to registration for a result with request code 3333; registered users
		// open their profile.
		mBinding.jollyButton.setOnClickListener(view -> {
			if (mAccount.isGuest())
				startFragmentForResult(RegistrationMasterFragment.newInstance(0), IntroActivity.class, 3333);
			else
				activity.startFragment(ProfileFragment.newInstance(), UserActivity.class);
		});
		mBinding.userEditLicenseType.setOnClickListener(v ->
				activity.startFragment(UserMasterLicenseTypeFragment.newInstance(), UserActivityNoBanner.class));
		mBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
			// Maps scroll offset to 0..1: with a collapsing toolbar of 600 px and a toolbar of 150
			// px, an offset of -225 gives 225 / 450 = 0.5 and the fully collapsed -450 gives 1.0.
			float percentage = (verticalOffset * (-1) * (1.0f / (mBinding.collapsingToolbar.getHeight() - mBinding.toolbar.getHeight())));
			mBinding.userTabAlpha.setAlpha(percentage);
		});

		Glide.with(activity).load(R.drawable.map_user_blur).apply(GlideUtils.centerCrop()).into(mBinding.gamificationMap);

		// Subscribing this fragment as the Observer makes onSubscribe register the disposable, so
		// the subscription ends with the fragment's disposables.
		AccountController.getInstance().getPublishSubject().subscribe(this);
		// The bus subscription is a Consumer, so its disposable is registered here by hand.
		addDisposable(ApplicationBusController.getInstance().subscribe(this));
		FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs before the options menu may exist, which is why updateUI checks menu for null.
		updateUI();

		// adding Tabs
		List<Fragment> listFragment = new ArrayList<>();
		listFragment.add(StatMasterFragment.newInstance());
		listFragment.add(UserSettingFragment.newInstance());
		List<String> listTitle = new ArrayList<>();
		listTitle.add(getString(R.string.tab_stats));
		listTitle.add(getString(R.string.tab_settings));

		GenericFragmentPagerAdapter adapter = new GenericFragmentPagerAdapter(getChildFragmentManager(),
				listFragment, listTitle);
		mBinding.userPager.setAdapter(adapter);
		mBinding.userTab.setupWithViewPager(mBinding.userPager);

		updateStat();
	}


	/**
	 * Fills both counters; called once at setup and again whenever the bus delivers "UPDATE_STAT".
	 * Errors are swallowed, leaving the previous text on screen.
	 */
	private void updateStat() {
		// set quiz stat
		SheetManager.obCount()
				.subscribe(new SingleObserver<Long>() {
					@Override
					public void onSubscribe(Disposable d) {
						addDisposable(d);
					}

					@Override
					public void onSuccess(@NonNull Long count) {
						mBinding.nSheetExecuted.setText(String.valueOf(count));
					}

					@Override
					public void onError(@NonNull Throwable e) {

					}
				});

		// The quiz count is read on the io scheduler and delivered on the main thread because
		// onSuccess writes to views.
		Quiz.obCountListQuizExtractedFilter(mAccount.getLicenseType())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SingleObserver<Long>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {
						addDisposable(d);
					}

					@Override
					public void onSuccess(@NonNull Long count) {
						long quizTot = mAccount.getLicenseType().getNumberQuizzes();
						mBinding.nQuizExecuted.setText(String.valueOf(count));
						// A total of 0 also takes this branch, so the division below never sees a
						// zero divisor.
						if (count >= quizTot) {
							mBinding.percentQuizExecuted.setText("100 %");
						} else {
							// Integer division truncates before the float conversion: 45 of 120
							// gives 4500 / 120 = 37, shown as "37.0%".
							long quizPercent = (count * 100) / quizTot;
							float quizPercentFloat = (float) quizPercent;
							mBinding.percentQuizExecuted.setText(String.valueOf(quizPercentFloat) + "%");
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {

					}
				});
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		this.menu = menu;
		inflater.inflate(R.menu.menu_user, menu);
		// Guests see only login, registered users only logout; updateUI repeats this when the
		// account changes later.
		if (mAccount.isGuest()) {
			menu.findItem(R.id.action_login).setVisible(true);
			menu.findItem(R.id.action_logout).setVisible(false);
		} else {
			menu.findItem(R.id.action_login).setVisible(false);
			menu.findItem(R.id.action_logout).setVisible(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_logout:
				MAlertDialog dialog = new MAlertDialog(activity);
				dialog.setTitle(R.string.confirm);
				dialog.setMessage(getString(R.string.sure_you_want_exit));
				dialog.setNegativeButton(getString(android.R.string.cancel), (dialog1, which) -> dialog1.dismiss());
				// Logout starts only after explicit confirmation; the dialog cannot be dismissed
				// by tapping outside.
				dialog.setPositiveButton(getString(android.R.string.yes), (dialog1, which) -> {
					dialog1.dismiss();
					logout();
				});
				dialog.setCancelable(false);
				dialog.show();
				break;
			case R.id.action_login:
				activity.startFragment(LoginFragment.newInstance(), UserActivity.class);
				break;
			default:
				break;
		}
		// The super result is returned even for handled items.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.onDestroyOptionsMenu();
	}
	//endregion

	//region UI

	@SuppressLint("CheckResult")
	private void updateUI() {
		// Local name shadows the licenseType field; this one holds display text, built from the
		// name plus a suffix for revision licenses.
		String licenseType = mAccount.getLicenseType().getName();
		if (mAccount.getLicenseType().isRevision()) {
			licenseType += getString(R.string.license_type_review);
		}
		mBinding.userEditLicenseType.setText(licenseType);
		if (mAccount.isGuest()) {
			if (menu != null) {
				menu.findItem(R.id.action_login).setVisible(true);
				menu.findItem(R.id.action_logout).setVisible(false);
			}
			mBinding.jollyButton.setText(R.string.signup);
			mBinding.email.setVisibility(View.INVISIBLE);
			mBinding.name.setText(mAccount.getName());
			// Only guests get the long press that shows their id; returning false leaves the event
			// unconsumed.
			mBinding.name.setOnLongClickListener(v -> {
				alertId();
				return false;
			});
		} else {
			if (menu != null) {
				menu.findItem(R.id.action_login).setVisible(false);
				menu.findItem(R.id.action_logout).setVisible(true);
			}
			mBinding.jollyButton.setText(R.string.edit_data);
			mBinding.email.setVisibility(View.VISIBLE);
			mBinding.email.setText(mAccount.getEmail());
			mBinding.name.setText(mAccount.getName());

			String image = mAccount.getImage();
			// A null or empty image URL clears the picture so a previous account's photo is not
			// left showing.
			if (image != null && !image.isEmpty()) {
				Glide.with(activity)
						.load(image)
						.apply(GlideUtils.centerCrop())
						.into(mBinding.picture);
			} else {
				mBinding.picture.setImageDrawable(null);
			}

			// The badge appears only when mini videos are unlocked and ads are not active.
			if (mAccount.hasMiniVideoUnlocked() && !mAccount.isAdvActive()) {
				mBinding.proBadge.setVisibility(View.VISIBLE);
			} else {
				mBinding.proBadge.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows the user id and e-mail in a dialog.
	 */
	private void alertId() {
		MAlertDialog dialog = new MAlertDialog(activity);
		dialog.setCancelable(false);
		dialog.setTitle("User id:" + mAccount.getId());
		dialog.setMessage(mAccount.getEmail());
		dialog.setPositiveButton(getString(android.R.string.ok), (dialog2, which) -> dialog2.dismiss());
		dialog.show();
	}

	//region LOGOUT

	private void logout() {
		// Without a connection nothing changes except a toast, so the current account stays signed
		// in.
		if (NetworkConnection.isNetworkOnline(activity)) {
			progressDialog.setTitle(getString(R.string.logout_small));
			progressDialog.setMessage(getString(R.string.wait));
			progressDialog.setCancelable(false);
			progressDialog.show();

			// The replacement account keeps the current license type so the user lands in the same
			// license after logout.
			Account accountGuest = AccountController.getInstance().createOfflineAccount(activity, "Utente");
			accountGuest.setLicenseType(mAccount.getLicenseType());

			// Registered users first upload their offline sheets; guests go straight to account
			// creation.
			if (!mAccount.isGuest()) {
				syncOffline(accountGuest);
			} else {
				onCreateAccount(accountGuest);
			}

		} else {
			activity.showToastShort(R.string.not_connected);
		}
	}

	private void syncOffline(Account accountGuest) {
		// Reads the user again from AccountController rather than mAccount; if it is a guest, has
		// no license type or the network dropped, no callback follows.
		Account currentUser = AccountController.getInstance().getCurrentUser();
		if (!currentUser.isGuest() && currentUser.getLicenseType() != null &&
				NetworkConnection.isNetworkOnline(activity)) {
			SheetManager.obListSheetOffline(currentUser.getLicenseType().getId())
					.subscribe(new SingleObserver<List<Sheet>>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onSuccess(List<Sheet> listSheet) {
							// An empty list or a query error skips uploading and goes straight to
							// onCreateAccount.
							if (listSheet.size() > 0) {
								for (Sheet sheetTemp : listSheet) {
									progressDialog.setMessage(getString(R.string.send_sheet));
									manageSheet(sheetTemp, accountGuest);
								}
							} else {
								onCreateAccount(accountGuest);
							}
						}

						@Override
						public void onError(Throwable e) {
							onCreateAccount(accountGuest);
						}
					});
		}
	}

	private void manageSheet(Sheet sheetTemp, Account accountGuest) {
		// Both scheduling steps are io, so onSuccess, the uploads and onCreateAccount all start
		// off the main thread.
		ItemQuizzes.obListSheetFilter(sheetTemp.getId())
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(new SingleObserver<List<ItemQuizzes>>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(List<ItemQuizzes> listItemQuizzes) {
						// Update local
						sheetTemp.setListQuizzes(SheetManager.parse(sheetTemp.getListItemQuizzes()));

						// Sheets of type 4 go through the update endpoint; every other type is
						// sent as a new sheet.
						if (sheetTemp.getType() == 4) {
							updateSheet(sheetTemp);
						} else {
							sendSheet(sheetTemp);
						}
						// The upload calls are not awaited; account creation starts right after
						// they are issued.
						onCreateAccount(accountGuest);
					}

					@Override
					public void onError(Throwable e) {
						onCreateAccount(accountGuest);
					}
				});
	}

	private void sendSheet(final Sheet sheetTemp) {
		// Outcome is ignored, so a failed upload does not stop logout.
		RetroSheetController.sendSheet(sheetTemp, new SingleObserver<SheetBuilder>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {
			}

			@Override
			public void onSuccess(@NonNull SheetBuilder sheetBuilder) {
			}

			@Override
			public void onError(@NonNull Throwable e) {
			}
		});
	}

	private void updateSheet(final Sheet sheetTemp) {
		// Same fire-and-forget handling as sendSheet, using the update endpoint.
		RetroSheetController.updateSheet(sheetTemp, new SingleObserver<SheetBuilder>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {

			}

			@Override
			public void onSuccess(@NonNull SheetBuilder sheetBuilder) {

			}

			@Override
			public void onError(@NonNull Throwable e) {

			}
		});
	}

	/**
	 * Switches the app to the given account. firstLaunch is saved as true first and only finish
	 * resets it, so it stays true if the final login fails.
	 */
	public void onCreateAccount(final Account accountGuest) {
		SharedController.getInstance().firstLaunch = true;
		SharedController.getInstance().save();

		// Shared by both branches: on failure it logs, closes the progress dialog and shows a
		// snackbar, leaving firstLaunch set.
		SingleObserver<Account> loginObserver = new SingleObserver<Account>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onError(Throwable e) {
				Log.d(TAG, e.toString());
				progressDialog.dismiss();
				activity.showSnackbar(R.string.error_database_creation);
			}

			@Override
			public void onSuccess(@NonNull final Account account) {
				mAccount = account;
				// The new account is handed to AccountController; finish then clears the flag and
				// the dialog.
				AccountController.getInstance().notifyUpdate(mAccount);
				UserMasterFragment.this.finish();
			}
		};

		// Guests try registration first and fall back to logging in with the guest's own
		// credentials if it fails; other accounts log in with the current account's e-mail and
		// password.
		if (accountGuest.isGuest()) {
			Log.d(TAG, "anonymousRegistration()");
			RetroAccountController.registrationGuestAndLogin(accountGuest.getName(), "", accountGuest.getEmail(), accountGuest.getPassword(),
					mAccount.getLicenseType(), accountGuest.isGuest(), 0, accountGuest.isAcceptedMarketing(),
					new SingleObserver<Account>() {
						@Override
						public void onSubscribe(@NonNull Disposable d) {
							addDisposable(d);
						}

						@Override
						public void onError(@NonNull Throwable e) {
							Log.e(TAG, e.toString());
							RetroAccountController.login(accountGuest.getEmail(), accountGuest.getPassword(),
									accountGuest.getLicenseType(), loginObserver);
						}

						@Override
						public void onSuccess(@NonNull final Account account) {
							mAccount = account;
							AccountController.getInstance().notifyUpdate(mAccount);
							UserMasterFragment.this.finish();
						}
					});
		} else {
			Log.d(TAG, "login()");
			RetroAccountController.login(mAccount.getEmail(), mAccount.getPassword(),
					accountGuest.getLicenseType(), loginObserver);
		}
	}

	/**
	 * Does not close the fragment; it only resets firstLaunch, saves it and hides the progress
	 * dialog if still shown.
	 */
	private void finish() {
		SharedController.getInstance().firstLaunch = false;
		SharedController.getInstance().save();
		if (progressDialog.isShowing())
			progressDialog.dismiss();
	}
	//endregion

	//endregion


	//region RX
	@Override
	public void onError(Throwable e) {
		// Errors from the account subject are only logged; the screen keeps the last account it
		// drew.
		Log.e(TAG, e.toString());
	}

	@Override
	public void onSubscribe(Disposable d) {
		addDisposable(d);
	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onNext(Account accountUpdate) {
		// Every emission redraws the header, even when only account details changed.
		mAccount = accountUpdate;
		updateUI();
		// Stats are reloaded only on an id or license type change: for example, switching license
		// id 2 to 5 posts "UPDATE_STAT" after 500 ms and stores 5 as the new snapshot.
		if (userId != mAccount.getId() || licenseType != mAccount.getLicenseType().getId()) {
			// update after change account or license type
			mBinding.getRoot().postDelayed(() ->
					ApplicationBusController.getInstance().onNext("UPDATE_STAT"), 500);
			licenseType = mAccount.getLicenseType().getId();
			userId = mAccount.getId();
		}
	}

	@Override
	public void accept(String busKey) {
		// Any other bus key is ignored.
		if (busKey.equals("UPDATE_STAT"))
			updateStat();
	}
	//endregion

}
