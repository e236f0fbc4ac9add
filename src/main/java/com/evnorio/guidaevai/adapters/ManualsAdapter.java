/*
 * Binds a list of manuals to a RecyclerView whose row and ad-slot layout comes from
 * SupportAdapter, filling in only the manual rows and the ad slots and leaving header and footer
 * empty. Each row shows the manual's title and text, an optional bundled image chosen by its
 * symbol, and, while a search text is set, a purple highlight on the first match in title and
 * body. replaceItems swaps the contents and the search text together and passes the new item count
 * to the base adapter. Card taps go to the listener set with setOnItemClickListner.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.data.models.realm.Manual;
import com.evnorio.guidaevai.databinding.ItemManualBinding;
import com.evnorio.guidaevai.utils.FacebookNativeAd;
import com.evnorio.guidaevai.utils.GResponder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManualsAdapter extends SupportAdapter {

    /**
     * Caches one native ad per ad-slot key, so rebinding the same slot shows the ad already
     * fetched instead of asking AdvertisingController for another; this class never removes
     * entries, so the map grows with each distinct key.
     */
    private Map<Integer, NativeAd> nativeAdMap = new HashMap<>();

    private Context context;
    private List<Manual> data;
    /**
     * Current search term; null or empty turns highlighting off. It is matched as given against
     * the lowercased title and body, so it must already be lowercase to match.
     */
    private String searchText;
    /**
     * Highlight colour, resolved once in the constructor rather than on every bind.
     */
    private int purple500;

    private GResponder<Manual> observer;

    public ManualsAdapter(Context context, List<Manual> data) {
        // The base adapter receives the starting item count; replaceItems updates it later through
        // invalidateDataSet.
        super(data.size(), false, false, 6);
        this.context = context;
        this.data = data;
        this.purple500 = ContextCompat.getColor(context, R.color.purple500);
    }

    public void replaceItems(List<Manual> data, String searchText) {
        // The list held since the constructor is emptied and refilled in place, so the list object
        // first passed in changes too; the new count then goes to the base adapter so its slot
        // layout follows the new size.
        this.data.clear();
        this.data.addAll(data);
        this.searchText = searchText;

        invalidateDataSet(data.size());
    }

    public void setOnItemClickListner(GResponder<Manual> responder) {
        observer = responder;
    }

    @Override
    void onBindSupportViewHolder(RecyclerView.ViewHolder holder, int key) {
        ViewHolder theHolder = (ViewHolder)holder;
        // key is used directly as an index into data, so it must lie between zero and data.size()
        // minus one.
        theHolder.set(data.get(key));
    }

    @Override
    RecyclerView.ViewHolder onCreateSupportViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manual, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    void setItemViewHolderHeader(FrameLayout frameLayout) {

    }

    @Override
    void setItemViewHolderFooter(FrameLayout frameLayout) {

    }

    @Override
    void setItemViewHolderAdv(FrameLayout frameLayout, int key) {
        NativeAd nativeAd;
        // Example: the first bind of key 3 fetches a new ad and stores it, and a later bind of key
        // 3 after scrolling reuses that same ad.
        if(nativeAdMap.containsKey(key))
            nativeAd = nativeAdMap.get(key);
        else {
            nativeAd = AdvertisingController.getInstance().showNative();
            nativeAdMap.put(key, nativeAd);
        }

        FacebookNativeAd.build(context, nativeAd, frameLayout);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemManualBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void set(Manual manual) {
            // The listener is reset on every bind so a recycled card reports the manual it now
            // shows; observer is read at click time, so a listener set after binding still gets
            // clicks.
            mBinding.card.setOnClickListener(l -> {
                if(observer != null)
                    observer.onResponse(manual);
            });

            mBinding.title.setText(manual.getTitle());
            mBinding.text.setText(manual.getText());

            String title = manual.getTitle();
            String text = manual.getText();

            // IMAGE
            if(manual.getSymbol() != null && !manual.getSymbol().equals("")) {
                try {
                    String path = "file:///android_asset/pic/pic" + manual.getSymbol() + ".png";
                    Glide.with(context).load(path).into(mBinding.image);

                    mBinding.image.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // If building the Glide request throws, the image is hidden instead of the
                    // bind failing.
                    mBinding.image.setVisibility(View.GONE);
                }
            } else {
                mBinding.image.setVisibility(View.GONE);
                // Clearing the drawable drops any image left from the manual this recycled row
                // showed before.
                mBinding.image.setImageDrawable(null);
            }

            // SEARCH
            if(searchText != null && !searchText.equals("")) {

                // indexOf finds only the first occurrence, so at most one match per field is
                // highlighted.
                int indexTitle = title.toLowerCase().indexOf(searchText);
                int indexBody = text.toLowerCase().indexOf(searchText);

                // TITOLO
                if(indexTitle >= 0) {
                    String newTitle = title;

                    SpannableString spannableString = new SpannableString(newTitle);
                    ForegroundColorSpan highlightSpan = new ForegroundColorSpan(purple500);
                    // Example: title Stop Sign with search text sign gives indexTitle 5, so
                    // characters 5 to 8 are coloured; EXCLUSIVE_EXCLUSIVE keeps the span from
                    // growing if text is later inserted at either edge.
                    spannableString.setSpan(highlightSpan, indexTitle, indexTitle + searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBinding.title.setText(spannableString);
                } else {
                    // Plain text is set explicitly so a recycled row does not keep spans from an
                    // earlier match.
                    mBinding.title.setText(title);
                }

                // TESTO
                if(indexBody >= 0) {
                    String newText = text;

                    SpannableString spannableString = new SpannableString(newText);
                    ForegroundColorSpan highlightSpan = new ForegroundColorSpan(purple500);
                    spannableString.setSpan(highlightSpan, indexBody, indexBody + searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBinding.text.setText(spannableString);
                } else {
                    mBinding.text.setText(text);
                }

            } else {
                mBinding.title.setText(title);
                mBinding.text.setText(text);
            }

        }
    }
}
