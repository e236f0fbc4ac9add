/*
 * Lists schools as clickable rows showing a picture, name, address and a composed city line, and
 * colours the first occurrence of the current search text in each of the three texts. replaceItems
 * sets the contents and the search text together and redraws every row. set() reads that search
 * text on every bind, so replaceItems has to run before any row is bound. Taps go to the single
 * GResponder registered with setOnItemClickListner.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.databinding.ItemSchoolBinding;
import com.evnorio.guidaevai.utils.GResponder;
import com.evnorio.redvertising.utils.GlideUtils;

import java.util.List;

public class SchoolsAdapter extends RecyclerView.Adapter<SchoolsAdapter.ViewHolder>
{
    private Context context;
    /**
     * The adapter keeps using the list given to the constructor; replaceItems refills it in place.
     */
    private List<School> data;
    private int greenDark500;
    private GResponder<School> observer;
    /**
     * Null until replaceItems runs; an empty string means no highlighting.
     */
    private String searchText;

    public SchoolsAdapter(Context context, List<School> data)
    {
        this.context = context;
        this.data = data;
        this.greenDark500 = ContextCompat.getColor(context, R.color.greenDark500);
    }

    public void replaceItems(List<School> data, String searchText)
    {
        this.data.clear();
        this.data.addAll(data);
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    public void setOnItemClickListner(GResponder<School> observer)
    {
        this.observer = observer;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        holder.set(data.get(position));
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        private ItemSchoolBinding mBinding;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void set(School school)
        {
            // The listener is set on each bind so it captures this row's school rather than the
            // one a recycled holder showed before.
            itemView.setOnClickListener(v -> {
                if(observer != null)
                    observer.onResponse(school);
            });
            Glide.with(context).load(school.getImage()).apply(GlideUtils.centerCrop()).into(mBinding.image);

            String name = school.getName();
            String address = school.getAddress();
            // Joins three fields into a single line in the form "City, Zip - Prov", which is
            // searched as one string below.
            String city = school.getCity() + ", " + school.getZipCode() + " - " + school.getProvincia();

            if(searchText.equals(""))
            {
                mBinding.name.setText(name);
                mBinding.address.setText(address);
                mBinding.city.setText(city);
            }
            else
            {
                // Only the field is lower-cased, so a match needs searchText to be lower case
                // already, and indexOf finds only the first occurrence. For example, name
                // "Autoscuola Roma" with searchText "roma" gives index 11, and the span 11 to 15
                // colours "Roma" in its original casing.
                int indexName = name.toLowerCase().indexOf(searchText);
                int indexAddress = address.toLowerCase().indexOf(searchText);
                int indexCity = city.toLowerCase().indexOf(searchText);
                if(indexName >= 0)
                {
                    Spannable spannable = new SpannableString(name);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(greenDark500);
                    // The span covers exactly searchText.length() characters from the match; the
                    // EXCLUSIVE_EXCLUSIVE flag stops text inserted at either edge from taking the
                    // colour.
                    spannable.setSpan(colorSpan, indexName, indexName + searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBinding.name.setText(spannable);
                }
                else
                {
                    mBinding.name.setText(name);
                }

                if(indexAddress >= 0)
                {
                    Spannable spannable = new SpannableString(address);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(greenDark500);
                    spannable.setSpan(colorSpan, indexAddress, indexAddress + searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBinding.address.setText(spannable);
                }
                else
                {
                    mBinding.address.setText(address);
                }

                if(indexCity >= 0)
                {
                    Spannable spannable = new SpannableString(city);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(greenDark500);
                    spannable.setSpan(colorSpan, indexCity, indexCity + searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBinding.city.setText(spannable);
                }
                else
                {
                    mBinding.city.setText(city);
                }
            }
        }
    }
}
