/*
 * Lists partners as image cards, optionally preceded by a contest card built locally when
 * ContestController provides a card image. The contest card is told apart from real partners by
 * its fixed id. That id routes its clicks to a separate listener and, for a user taking part in
 * the contest, shows either a countdown or a closing message. The constructor reads contest and
 * account state once; replaceItems puts the contest card first, and refreshContestMessage then
 * updates the countdown by rebinding position 0.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Partner;
import com.evnorio.guidaevai.databinding.ItemPartnerBinding;
import com.evnorio.guidaevai.network.retroController.ContestController;
import com.evnorio.guidaevai.utils.GResponder;
import com.evnorio.redvertising.utils.GlideUtils;

import java.util.List;

public class PartnersAdapter extends RecyclerView.Adapter<PartnersAdapter.ViewHolder> {

    /**
     * Any item with this id, including a partner from the list, is drawn and clicked as the
     * contest card.
     */
    private final int CONCOURSE_ID = 4100;

    private Context context;
    private List<Partner> data;
    /**
     * The contest card, filled in only when showContest is true and inserted by replaceItems.
     */
    private Partner p = new Partner();
    private GResponder<Partner> responder;
    private GResponder<Partner> responderConcourse;

    private boolean enable;
    private boolean showContest;
    private boolean joinedContest;
    private String closedMessage;
    /**
     * Remaining contest time in milliseconds; 0 or less shows the closed message instead of a
     * countdown.
     */
    private long timer = 0;

    public PartnersAdapter(Context context, List<Partner> data, boolean enable) {
        this.context = context;
        this.data = data;
        this.enable = enable;

        String imgUrl = ContestController.getInstance().getCard();
        closedMessage = ContestController.getInstance().getMessageClosed();
        joinedContest = AccountController.getInstance().getCurrentUser().isParticipatingContest();
        // A null card URL means no contest card; the same URL is used for both images, so the
        // enable flag does not change how the contest card looks.
        showContest = imgUrl != null;
        if(showContest) {
            p.setId(CONCOURSE_ID);
            p.setName("Guida Vinci e Vai");
            p.setImageOn(imgUrl);
            p.setImageOff(imgUrl);
        }
    }

    public void replaceItems(List<Partner> data) {
        this.data.clear();

        // The list passed to the constructor is shown as given; the contest card sits at position
        // 0 only once this method has run.
        if(showContest)
            this.data.add(p);

        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickLister(GResponder<Partner> responder) {
        this.responder = responder;
    }

    public void setOnConcourseItemClickLister(GResponder<Partner> responder) {
        this.responderConcourse = responder;
    }

    public void refreshContestMessage(long timer) {
        if(showContest) {
            this.timer = timer;
            // Rebinds only position 0, which holds the contest card after replaceItems; with no
            // contest the call does nothing.
            notifyItemChanged(0);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_partner, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.set(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemPartnerBinding mBinding;

        ViewHolder(View itemView) {
            super(itemView);
            mBinding = ItemPartnerBinding.bind(itemView);
        }

        private void setTimer(long millis) {
            // Splits the time into fields: for 90061000 ms, days = 1, hours = 3661000 / 3600000 =
            // 1, minutes = 61000 / 60000 = 1 and seconds = 1000 / 1000 = 1, shown as 001, 01, 01,
            // 01.
            long days = millis / 86400000L;
            long hours = (millis % 86400000L) / 3600000L;
            long minutes = (millis % 3600000L) / 60000L;
            long seconds = (millis % 60000L) / 1000L;

            // Three-digit padding covers up to 999 days; a larger count just prints more digits.
            mBinding.days.setText(String.format("%03d", days));
            mBinding.hours.setText(String.format("%02d", hours));
            mBinding.minutes.setText(String.format("%02d", minutes));
            mBinding.seconds.setText(String.format("%02d", seconds));
            mBinding.countdown.setVisibility(View.VISIBLE);
        }

        public void set(Partner p) {
            // The route is decided at click time from the bound partner's id, and a tap is ignored
            // when the matching listener is unset.
            itemView.setOnClickListener(v -> {
                if(p.getId() == CONCOURSE_ID) {
                    if (responderConcourse != null)
                        responderConcourse.onResponse(p);
                }  else {
                    if(responder != null)
                        responder.onResponse(p);
                }
            });

            if(p.getId() == CONCOURSE_ID) {
                // The message box appears only for a user taking part, as read in the constructor.
                if(joinedContest) {
                    mBinding.messageBox.setVisibility(View.VISIBLE);

                    if(timer > 0) {
                        setTimer(timer);

                        mBinding.countdownLabel.setVisibility(View.VISIBLE);
                        mBinding.countdown.setVisibility(View.VISIBLE);
                        mBinding.message.setVisibility(View.GONE);
                    } else {
                        mBinding.countdownLabel.setVisibility(View.GONE);
                        mBinding.countdown.setVisibility(View.GONE);

                        // A null closed message is shown as empty text.
                        mBinding.message.setText(closedMessage != null
                                ? closedMessage
                                : "");
                        mBinding.message.setVisibility(View.VISIBLE);

                    }
                } else {
                    mBinding.messageBox.setVisibility(View.GONE);
                    mBinding.message.setVisibility(View.GONE);
                }
            } else {
                // Ordinary partners hide the contest views that a recycled contest row may have
                // left visible.
                mBinding.messageBox.setVisibility(View.GONE);
                mBinding.message.setVisibility(View.GONE);
            }

            // The off image is used only when the adapter is disabled and the partner is not
            // always on; otherwise the on image is loaded.
            if(!enable && !p.isAlwaysOn())
                Glide.with(context)
                        .load(p.getImageOff())
                        .apply(GlideUtils.centerCrop())
                        .into(mBinding.img);
            else
                Glide.with(context)
                        .load(p.getImageOn())
                        .apply(GlideUtils.centerCrop())
                        .into(mBinding.img);
        }
    }
}
