/*
 * Shows users as cards in a RecyclerView and keeps a parallel list of Boolean flags, one for each
 * user, that records which rows are selected. Tapping a card flips its flag, repaints every row
 * and tells an optional listener whether all rows are now selected. Selected cards are painted
 * orange and the others white. getItemSelected gathers the flagged users in list order.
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
import com.evnorio.guidaevai.data.models.realm.UserChat;
import com.evnorio.guidaevai.databinding.ItemUserChatBinding;
import com.evnorio.guidaevai.utils.GResponder;

import java.util.ArrayList;
import java.util.List;

public class UserChatAdapter extends RecyclerView.Adapter<UserChatAdapter.ViewHolder> {

    private List<UserChat> data;
    private Context context;
    private GResponder<Boolean> responseSelected;
    /**
     * Indexed by the same position as data, so it must hold exactly one flag per item before rows
     * are bound; replaceItems, resetSelection and allSelection rebuild it to match data's size.
     */
    private List<Boolean> dataSelected = new ArrayList<>();

    public UserChatAdapter(Context context, List<UserChat> data) {
        this.context = context;
        this.data = data;
    }

    public void setResponseSelected(GResponder<Boolean> responseSelected) {
        this.responseSelected = responseSelected;
    }

    /**
     * Replaces the contents of the shared list in place rather than swapping the reference, then
     * clears every selection so the flag list matches the new size.
     */
    public void replaceItems(List<UserChat> users) {
        data.clear();
        data.addAll(users);
        resetSelection();
    }

    @Override
    public UserChatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_user_chat, parent, false);
        return new UserChatAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(UserChatAdapter.ViewHolder holder, int position) {
        holder.set(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public synchronized void resetSelection() {
        dataSelected.clear();
        // Rebuilds the flags from scratch as false, one for each current item, then redraws all
        // rows so every card turns white.
        for (UserChat ignored : data) dataSelected.add(false);
        notifyDataSetChanged();
    }

    public synchronized void allSelection() {
        dataSelected.clear();
        // Same as resetSelection but marks every item true, which paints every card orange.
        for (UserChat ignored : data) dataSelected.add(true);
        notifyDataSetChanged();
    }

    private void notifySelection() {
        if (responseSelected != null) {
            // Counts the true flags and reports true only when the count equals the item count,
            // for example 2 of 3 selected gives false and 3 of 3 gives true.
            int size = 0;
            for (Boolean s : dataSelected) if (s) size++;
            if (data.size() == size) responseSelected.onResponse(true);
            else responseSelected.onResponse(false);
        }
    }

    //return the element of dataSet selected by user
    public List<UserChat> getItemSelected() {
        // Walks data and dataSelected in step, so the result keeps the adapter's order and is a
        // new list the caller may change.
        List<UserChat> chats = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (dataSelected.get(i)) chats.add(data.get(i));
        }
        return chats;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemUserChatBinding mBinding;

        public ViewHolder(View v) {
            super(v);
            mBinding = DataBindingUtil.bind(v);
        }

        void set(UserChat user) {

            // The listener is set again on each bind because holders are recycled, and it reads
            // getLayoutPosition when clicked, so it flips the flag of the row shown at that
            // moment.
            itemView.setOnClickListener(view -> {
                dataSelected.set(getLayoutPosition(), !dataSelected.get(getLayoutPosition()));
                notifyDataSetChanged();
                notifySelection();
            });

            // se Ã¨ selezionato allora cambiamo il colore di background
            if (dataSelected.get(getLayoutPosition())) {
                // The card colour is set in both branches so a recycled holder never keeps the
                // colour of the row it showed before.
                mBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange300));
            } else {
                mBinding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            // A null or empty image falls back to a bundled placeholder icon.
            if (user.getImage() != null && !user.getImage().isEmpty()) {
                Glide.with(context).load(user.getImage()).into(mBinding.userImg);
            } else {
                Glide.with(context).load(R.drawable.ic_person_bluegrey600_48dp).into(mBinding.userImg);
            }

            mBinding.userName.setText(user.getName() + " " + user.getSurname());
        }


    }
}
