/*
 * Displays a chat thread as two row kinds: messages sent by the current user, which also show a
 * delivery status icon, and messages from others, which may offer a school button. The row kind is
 * chosen by comparing each message's sender with the account id read from AccountController when
 * the adapter is built. Both kinds strip the school tag from the shown text and show a quiz button
 * when the message carries a quiz. Taps on the quiz and school buttons go to the listeners set by
 * setOnQuizClickListner and setOnSchoolClickListner.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.Message;
import com.evnorio.guidaevai.databinding.ItemMyMessageBinding;
import com.evnorio.guidaevai.databinding.ItemYourMessageBinding;
import com.evnorio.guidaevai.utils.GResponder;
import com.evnorio.guidaevai.utils.ManagementDate;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
        Messages may contain the pattern "@<int_id_school>@", which is removed from the shown text
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder; any value other than TYPE_MY_MESSAGE gets the other-party layout.
     */
    private final int TYPE_MY_MESSAGE = 1;
    private final int TYPE_YOUR_MESSAGE = 2;
    /**
     * Group 1 captures the digits of the tag, for example 42 from @<42>@.
     */
    private final String REGEX_ID_SCHOOL = "@<([0-9]+)>@";

    private Context context;
    /**
     * Read once in the constructor, so if the signed-in user changes later, rows are still
     * classified by the old id.
     */
    private Account account;
    private List<Message> data;

    private GResponder<Message> observerQuiz;
    private GResponder<Integer> observerSchool;

    public MessageAdapter(Context context, List<Message> data) {
        this.context = context;
        this.data = data;
        this.account = AccountController.getInstance().getCurrentUser();
    }

    public void replaceItems(List<Message> data) {
        this.data.clear();
        this.data.addAll(data);
        // notifyDataSetChanged rebinds every row, view type included, after the list held since
        // construction is refilled in place.
        notifyDataSetChanged();
    }

    public void setOnQuizClickListner(GResponder<Message> responder) {
        this.observerQuiz = responder;
    }

    public void setOnSchoolClickListner(GResponder<Integer> responder) {
        this.observerSchool = responder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_MY_MESSAGE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_my_message, parent, false);
            return new MyMessageViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_your_message, parent, false);
            return new YourMessageViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the same position, so it matches the holder class created
        // for that type and the casts below hold.
        if(getItemViewType(position) == TYPE_MY_MESSAGE) {
            MyMessageViewHolder myHolder = (MyMessageViewHolder)holder;
            myHolder.set(data.get(position));
        } else {
            YourMessageViewHolder yorHolder = (YourMessageViewHolder)holder;
            yorHolder.set(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A message whose sender equals the current account id is shown on the user's side; every
        // other message uses the other-party layout.
        if(data.get(position).getSender() == account.getId())
            return TYPE_MY_MESSAGE;
        else
            return TYPE_YOUR_MESSAGE;
    }

    private class MyMessageViewHolder extends RecyclerView.ViewHolder {

        private ItemMyMessageBinding mBinding;

        MyMessageViewHolder(View itemView) {
            super(itemView);
            mBinding = ItemMyMessageBinding.bind(itemView);
        }

        public void set(Message msg) {
            // A quiz value of 0 means no quiz; any other value shows the button, whose listener
            // passes the whole message.
            if(msg.getQuiz() == 0)
                mBinding.messageQuiz.setVisibility(View.GONE);
            else {
                mBinding.messageQuiz.setVisibility(View.VISIBLE);
                mBinding.messageQuiz.setOnClickListener(view -> {
                    if(observerQuiz != null)
                        observerQuiz.onResponse(msg);
                });
            }

            // SET MESSAGE TEXT
            String text = msg.getMessage().replaceFirst(REGEX_ID_SCHOOL, "");
            // Only the first tag is removed; for example Ciao @<42>@ is shown as Ciao followed by
            // a space.
            mBinding.messageText.setText(text);
            // SET MESSAGE STATUS
            switch (msg.getStatus()) {
                case 0:
                    mBinding.messageStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_grey600_18dp));
                    break;
                case 1:
                    mBinding.messageStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_double_check_grey600_18dp));
                    break;
                case 2:
                    mBinding.messageStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_doube_check_blue300_18dp));
                    break;
            }
            // SET DATA
            mBinding.messageData.setText(ManagementDate.dateChatFormat(msg.getCreatedDatetime()));
        }
    }

    private class YourMessageViewHolder extends RecyclerView.ViewHolder {

        private ItemYourMessageBinding mBinding;

        YourMessageViewHolder(View itemView) {
            super(itemView);
            mBinding = ItemYourMessageBinding.bind(itemView);
        }

        public void set(Message msg) {
            // Only the first tag is read, matching the single tag removed from the shown text
            // below.
            Pattern pattern = Pattern.compile(REGEX_ID_SCHOOL);
            Matcher matcher = pattern.matcher(msg.getMessage());

            // A one-element array lets the click lambda capture the id even though it is assigned
            // after declaration; 0 means no school.
            final int[] schoolId = {0};
            if (matcher.find())
            {
                try {
                    // A digit run too long for an int throws NumberFormatException, which is
                    // swallowed, leaving the id at 0 and the button hidden.
                    schoolId[0] = Integer.parseInt(matcher.group(1));
                } catch (Exception e) {
                }
            }

            // Only a positive id shows the school button.
            if(schoolId[0] > 0)
                mBinding.messageSchool.setVisibility(View.VISIBLE);
            else
                mBinding.messageSchool.setVisibility(View.GONE);

            // The listener is set even when the button is hidden, and sends the id parsed for this
            // message.
            mBinding.messageSchool.setOnClickListener(l -> {
                if(observerSchool != null)
                    observerSchool.onResponse(schoolId[0]);
            });

            // Same quiz rule as on the user's own rows: 0 hides the button, any other value shows
            // it and passes the message on tap.
            if(msg.getQuiz() == 0)
                mBinding.messageQuiz.setVisibility(View.GONE);
            else {
                mBinding.messageQuiz.setVisibility(View.VISIBLE);
                mBinding.messageQuiz.setOnClickListener(l -> {
                    if(observerQuiz != null)
                        observerQuiz.onResponse(msg);
                });
            }

            // SET MESSAGE TEXT
            String text = msg.getMessage().replaceFirst(REGEX_ID_SCHOOL, "");
            mBinding.messageText.setText(text);
            // SET DATA
            mBinding.messageData.setText(ManagementDate.dateChatFormat(msg.getCreatedDatetime()));
        }
    }
}
