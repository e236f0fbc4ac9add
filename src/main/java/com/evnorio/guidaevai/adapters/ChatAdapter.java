/*
 * Shows chats as rows. For each chat, the row shows the other participant relative to the
 * signed-in account, with their avatar, initial and name, plus the last message, its date and a
 * status icon. The icon's meaning depends on whether the account is the chat's receiver. The
 * adapter keeps its own copy of the list and re-reads the current account at construction and on
 * replaceItems. Row clicks go to an optional GResponder that is checked at click time.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.Chat;
import com.evnorio.guidaevai.data.models.realm.User;
import com.evnorio.guidaevai.databinding.ItemChatBinding;
import com.evnorio.guidaevai.utils.GResponder;
import com.evnorio.guidaevai.utils.ManagementDate;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    /**
     * Cached current user; rows are compared against the account as it was at construction or at
     * the last replaceItems.
     */
    private Account account;
    private Context context;
    /**
     * A private copy, so later changes to the caller's list show only after replaceItems.
     */
    private List<Chat> data = new ArrayList<>();
    private GResponder<Chat> observer;

    public ChatAdapter(Context context, List<Chat> data) {
        this.context = context;
        this.data.addAll(data);
        account = AccountController.getInstance().getCurrentUser();

    }

    public void replaceItems(List<Chat> items){
        data.clear();
        data.addAll(items);
        account = AccountController.getInstance().getCurrentUser();

        notifyDataSetChanged();
    }

    /**
     * May be set before or after binding, since each click reads the field when it happens; null
     * means clicks do nothing.
     */
    public void setOnItemClickListner(GResponder<Chat> listener){
        this.observer=listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Chat chat = data.get(position);
        holder.set(chat);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemChatBinding mBinding;


        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);

        }

        public void set(Chat chat) {

            // The listener is set again on every bind and captures this chat, so a recycled row
            // reports the chat it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(observer!=null)
                        observer.onResponse(chat);
                }
            });



            mBinding.chatLastMessage.setText(chat.getLastMessage());
            // Status visibility and the unread count are reset on each bind because the row may
            // still hold a previous chat's values.
            mBinding.chatStatus.setVisibility(View.VISIBLE);
            mBinding.chatNNew.setText("");

            User user;
            // If user1 is the signed-in account, user2 is shown. In every other case user1 is
            // shown, including when neither id matches.
            if(chat.getUser1().getId() == account.getId())
                user = chat.getUser2();
            else
                user = chat.getUser1();


            // Receiver side: for status 1 the icon is shown with the new-message count capped at
            // nine, so 7 shows "7" and 12 shows "9+". Any other status hides the icon and clears
            // it.
            if(chat.getReceiver() == account.getId()){
                mBinding.chatStatus.setVisibility(View.VISIBLE);
                if(chat.getStatus()==1) {
                    mBinding.chatStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_brightness_grey600_18dp));
                    if(chat.getNumberNewMessages()<=9)
                        mBinding.chatNNew.setText(String.valueOf(chat.getNumberNewMessages()));
                    else
                        mBinding.chatNNew.setText("9+");
                }else {
                    mBinding.chatStatus.setVisibility(View.GONE);
                    mBinding.chatStatus.setImageDrawable(null);
                }
            }else {
                // Sender side: statuses 0, 1 and 2 pick the single check, the double check and the
                // blue double check. Any other value leaves whatever drawable the recycled row
                // already had.
                switch (chat.getStatus()){
                    case 0:
                        mBinding.chatStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_grey600_18dp));
                        break;
                    case 1:
                        mBinding.chatStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_double_check_grey600_18dp));
                        break;
                    case 2:
                        mBinding.chatStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_doube_check_blue300_18dp));
                        break;
                }
            }


            Glide.with(context).load(user.getImage()).into(mBinding.chatUserImg);

            String ininame;
            // A name such as "marco" gives the initial "M". A null or empty name falls back to "U"
            // and "Utente".
            if(user.getName()!= null && !user.getName().equals("")) {
                char name = user.getName().charAt(0);
                ininame = String.valueOf(name).toUpperCase();
                mBinding.chatUserIniname.setText(ininame);
                mBinding.chatUserName.setText(user.getName());
            }else{
                ininame="U";
                mBinding.chatUserIniname.setText(ininame);
                mBinding.chatUserName.setText("Utente");
            }



            // If formatting fails the date is cleared, so a recycled row doesn't show another
            // chat's date.
            try {
                mBinding.chatDate.setText(ManagementDate.dateChatFormat(chat.getLastMessageDatetime()));
            }catch (Exception e){
                mBinding.chatDate.setText("");
            }

        }
    }
}
