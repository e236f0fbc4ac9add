/*
 * Lists driving lessons with the instructor's first name and surname, the vehicle name, and the
 * start day, abbreviated month and start–end time range, formatted with the Italian locale. It
 * works on the caller's list directly, so replaceItems empties and refills that same list. The
 * three formatters are created once per adapter and reused for every row.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.data.models.realm.Driving;
import com.evnorio.guidaevai.databinding.ItemDrivingsBinding;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class DrivingAdapter extends RecyclerView.Adapter<DrivingAdapter.ViewHolder> {

    private List<Driving> data;
    private Context context;
    private SimpleDateFormat day;
    private SimpleDateFormat month;
    private SimpleDateFormat time;

    public DrivingAdapter(Context context, List<Driving> data) {
        this.context = context;
        this.data = data;
        // "dd" gives a two-digit day such as 05, "MMM" gives the short month name in Italian, and
        // "HH:mm" gives 24-hour time such as 14:30.
        day=new SimpleDateFormat("dd",Locale.ITALY);
        month=new SimpleDateFormat("MMM",Locale.ITALY);
        time=new SimpleDateFormat("HH:mm",Locale.ITALY);
    }

    public void replaceItems(List<Driving> items){
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drivings, parent, false);
        return new ViewHolder(view);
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
        private ItemDrivingsBinding mBinding;

        ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);

        }

        public void set(Driving driving) {
            // First name and surname are joined by one space.
            String name = driving.getInstructor().getName() + " " + driving.getInstructor().getSurname();

            mBinding.drivingTeacherName.setText(name);
            mBinding.drivingVehicle.setText(driving.getVehicle().getName());

            // If any format fails, the date fields are cleared instead of keeping a recycled row's text.
            try {
                // Start and end are both formatted as HH:mm and placed into the from_hour_to_Hour
                // string resource, for example 09:00 and 10:00.
                mBinding.drivingTime.setText(context.getString(R.string.from_hour_to_Hour,time.format(driving.getStartDate()),time.format(driving.getEndDate())));

                mBinding.drivingDay.setText(day.format(driving.getStartDate()));
                mBinding.drivingMonth.setText(month.format(driving.getStartDate()));
            }catch (Exception e){
                mBinding.drivingTime.setText("");
                mBinding.drivingDay.setText("");
                mBinding.drivingMonth.setText("");
            }

        }
    }
}
