/*
 * Lists topics as selectable cards in a RecyclerView built on SupportAdapter, which calls back
 * here to create holders, bind topic rows and fill ad containers. The type given at construction
 * picks which of two holder methods binds each row. Each method shows the topic name, an optional
 * license-type label, an optional asset image and a stat line that is loaded asynchronously. Taps
 * toggle entries in a position-keyed selection map, which getSelectedItems reads and replaceItems
 * clears. Stat strings are cached by topic id and native ads by position, so rebinding a recycled
 * holder reuses them instead of querying again.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.databinding.ItemSelectTopicBinding;
import com.evnorio.guidaevai.utils.FacebookNativeAd;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectTopicsAdapter extends SupportAdapter {

    private Context context;
    /**
     * Held by reference, not copied: replaceItems clears and refills this same list, so the
     * caller's list changes with it.
     */
    private List<Topic> data;
    private int type;

    /**
     * Selected topics keyed by the layout position at tap time; a HashMap keeps no order, so
     * getSelectedItems returns them in no set order.
     */
    private Map<Integer, Topic> mapSelect = new HashMap<>();
    /**
     * Stat text cached by topic id and filled only on a successful query, so a failed query is
     * tried again on the next bind of that topic.
     */
    private Map<Integer, String> mapStat = new HashMap<>();
    /**
     * One native ad per ad position, so scrolling back to a slot shows the same ad instead of
     * requesting a new one.
     */
    private Map<Integer, NativeAd> nativeAdMap = new HashMap<>();

    /**
     * Optional lookup from license type id to its display record; while it is null, every row
     * hides its license label.
     */
    private SparseArray<LicenseType> licenseTypes;

    public SelectTopicsAdapter(Context context, List<Topic> data, int type) {
        // The base adapter starts with the initial list size; later size changes reach it only
        // through invalidateDataSet in replaceItems.
        super(data.size(), false, false, 4);
        this.context = context;
        this.data = data;
        this.type = type;
        mapSelect.clear();
    }

    public void setLicenseTypes(SparseArray<LicenseType> licenseTypes) {
        this.licenseTypes = licenseTypes;
    }

    /**
     * The argument must not be the held list itself, because that list is cleared before the copy
     * and would end up empty. Selection is dropped because its keys are positions in the old list,
     * while mapStat is kept because it is keyed by topic id.
     */
    public void replaceItems(List<Topic> data) {
        this.data.clear();
        this.data.addAll(data);
        mapSelect.clear();
        invalidateDataSet(data.size());
    }

    public List<Topic> getSelectedItems() {
        return new ArrayList<>(mapSelect.values());
    }

    @Override
    void onBindSupportViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes data directly, so it must stay below data.size(). Any type other than 1
        // or 3 binds nothing and leaves whatever the recycled view last showed.
        Topic topic = data.get(position);
        // 1: ministerial topics, 3: topics with errors
        switch (type) {
            case 1:
                ((ViewHolder) holder).setMinistrial(topic);
                break;
            case 3:
                ((ViewHolder) holder).setError(topic);
                break;
        }
    }

    @Override
    RecyclerView.ViewHolder onCreateSupportViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_topic, parent, false);
        return new ViewHolder(v);
    }

    @Override
    void setItemViewHolderHeader(FrameLayout container) {

    }

    @Override
    void setItemViewHolderAdv(FrameLayout container, int position) {
        NativeAd nativeAd;
        if (nativeAdMap.containsKey(position)) {
            nativeAd = nativeAdMap.get(position);
        } else {
            // First bind of this slot: ask the controller for an ad and remember it for later
            // binds.
            nativeAd = AdvertisingController.getInstance().showNative();
            nativeAdMap.put(position, nativeAd);
        }
        FacebookNativeAd.build(context, nativeAd, container);
    }

    @Override
    void setItemViewHolderFooter(FrameLayout container) {

    }

    /**
     * Views for one topic card. boundTopicId records which topic the holder shows now, so a late
     * async result meant for an earlier topic can be dropped.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemSelectTopicBinding mBinding;
        private int boundTopicId;

        public ViewHolder(View v) {
            super(v);
            mBinding = DataBindingUtil.bind(v);
        }

        /**
         * Binds a ministerial row. Its stat line shows quizzes done against the topic's total,
         * capped so that the done figure never exceeds the total.
         */
        void setMinistrial(Topic topic) {

            boundTopicId = topic.getId();
            mBinding.topic.setText(topic.getName());

            // Cleared first so a recycled holder never shows the previous topic's stat while the
            // new one loads.
            mBinding.stat.setText("");

            if (licenseTypes == null || licenseTypes.get(topic.getLicenseType()) == null) {
                mBinding.licenseTypeName.setVisibility(View.GONE);
            } else {
                mBinding.licenseTypeName.setVisibility(View.VISIBLE);
                mBinding.licenseTypeName.setText(licenseTypes.get(topic.getLicenseType()).getName());
            }

            // Only AB topics get an image. If getThumb() returns null or the load throws, the
            // catch hides the image instead of failing the bind.
            if (topic.getLicenseType() == LicenseType.AB) {
                try {
                    String path = "file:///android_asset/pic-argument/pic" + topic.getThumb().getSymbol() + ".webp";

                    Glide
                            .with(context)
                            .load(path)
                            .into(mBinding.image);

                    mBinding.image.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    mBinding.image.setVisibility(View.GONE);
                }
            } else {
                mBinding.image.setVisibility(View.GONE);
            }

            // The colour is set from the selection map on every bind, because a recycled card
            // would otherwise keep its previous background.
            if (mapSelect.containsKey(getLayoutPosition()))
                mBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange300));
            else
                mBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

            // The listener reads getLayoutPosition at tap time, so the key matches the row's
            // current position even if it moved after binding; the value is the topic captured
            // here.
            mBinding.container.setOnClickListener(v -> {
                if (mapSelect.containsKey(getLayoutPosition())) {
                    mBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    mapSelect.remove(getLayoutPosition());
                } else {
                    mBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange300));
                    mapSelect.put(getLayoutPosition(), topic);
                }
            });
            if (mapStat.containsKey(topic.getId()))
                mBinding.stat.setText(mapStat.get(topic.getId()));
            else {

                // Both counts run on the io scheduler and are combined only once both succeed; the
                // text is delivered on the main thread because it updates views.
                Single
                        .zip(Quiz.getCountFromTopic(topic.getId()),
                                Quiz.obCountListQuizExtractedFilterFromTopic(topic.getId()),
                                (countQuiz, listItemQuizzes) -> {
                                    // Side effect: the topic object keeps its total quiz count.
                                    topic.setNumberQuizForTopic(countQuiz);
                                    String text;
                                    // Example: 30 quizzes in the topic with 35 extracted gives 30
                                    // and 30, while 12 extracted gives 12 and 30.
                                    if (listItemQuizzes >= countQuiz)
                                        text = context.getString(R.string.quiz_eseguiti_su, String.valueOf(countQuiz), String.valueOf(countQuiz));
                                    else
                                        text = context.getString(R.string.quiz_eseguiti_su, String.valueOf(listItemQuizzes), String.valueOf(countQuiz));
                                    return text;
                                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(String text) {
                                // Cached before the check, so the result is kept even when the
                                // holder has moved on to another topic.
                                mapStat.put(topic.getId(), text);
                                // A recycled holder that now shows a different topic must not
                                // receive this text.
                                if (boundTopicId == topic.getId())
                                    mBinding.stat.setText(text);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });

            }
        }

        /**
         * Same layout, image and selection rules as setMinistrial, but the stat comes from error
         * counts for the current user's license type.
         */
        void setError(Topic topic) {

            boundTopicId = topic.getId();
            mBinding.topic.setText(topic.getName());
            mBinding.stat.setText("");

            if (licenseTypes == null || licenseTypes.get(topic.getLicenseType()) == null) {
                mBinding.licenseTypeName.setVisibility(View.GONE);
            } else {
                mBinding.licenseTypeName.setVisibility(View.VISIBLE);
                mBinding.licenseTypeName.setText(licenseTypes.get(topic.getLicenseType()).getName());
            }

            if (topic.getLicenseType() == LicenseType.AB) {
                try {
                    String path = "file:///android_asset/pic-argument/pic" + topic.getThumb().getSymbol() + ".webp";

                    Glide
                            .with(context)
                            .load(path)
                            .into(mBinding.image);

                    mBinding.image.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    mBinding.image.setVisibility(View.GONE);
                }
            } else {
                mBinding.image.setVisibility(View.GONE);
            }

            if (mapSelect.containsKey(getLayoutPosition()))
                mBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange300));
            else
                mBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

            mBinding.container.setOnClickListener(v -> {
                if (mapSelect.containsKey(getLayoutPosition())) {
                    mBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    mapSelect.remove(getLayoutPosition());
                } else {
                    mBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange300));
                    mapSelect.put(getLayoutPosition(), topic);
                }
            });

            if (mapStat.containsKey(topic.getId())) {
                mBinding.stat.setText(mapStat.get(topic.getId()));
            } else {

                // Needs a logged-in user with a license type; a null anywhere in this chain throws
                // during bind.
                int licenceTypeId = AccountController.getInstance().getCurrentUser().getLicenseType().getId();

                // Each query runs on a new thread. The shown values are total minus answered, then
                // total: total 10 and answered 4 gives 6 and 10. The difference is not capped.
                Single
                        .zip(ItemQuizzes.obCountAllQuizErrorFromTopic(licenceTypeId, topic.getId()),
                                ItemQuizzes.obCountQuizErrorFromTopic(licenceTypeId, topic.getId()),
                                (total, answered) -> context.getString(R.string.quiz_eseguiti_su, String.valueOf(total - answered), String.valueOf(total)))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(String text) {
                                // The steps run in the reverse order of setMinistrial with the
                                // same effect: the text goes only to a holder that still shows
                                // this topic, and the cache is always filled.
                                if (boundTopicId == topic.getId())
                                    mBinding.stat.setText(text);
                                mapStat.put(topic.getId(), text);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });


            }

        }

    }

}
