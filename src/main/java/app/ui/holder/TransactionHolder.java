/*
 * Binds one event record to a code-and-value row: type title, details, signed change, total,
 * client id and a background chosen by the odd flag. setItems and setOdd are called first, then
 * setup casts the view holder and runs bind.
 */
package app.ui.holder;

import app.model2.EventRecord;

import ui.home.HomeItem;

import app.viewholders.CodeValueHolder;

import app.util.NumberFormatter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class TransactionHolder implements HomeItem {

    public EventRecord item;
    public CodeValueHolder binding;
    /**
     * Selects the gray background when true and the white one when false.
     */
    public boolean odd;

    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public int getTypeId() {
        return 22;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        binding  = (CodeValueHolder) holder;
        if(binding!=null){
            bind();
        }
    }

    public final void bind() {
        binding.TV_title.setText(NumberFormatter.numberEn2Fa(item.getPersianAggregateType()));
        binding.TV_code.setText(NumberFormatter.numberEn2Fa(item.getEventDetails()));
        // Sign and amount both come from intValue(), so any fraction is dropped first. A zero
        // value shows a plain zero in the title's text color.
        if(item.getValue().intValue()<0){
            // A value of -12.7 gives intValue -12, so it shows in orange as the decreased label
            // followed by 12.
            binding.TV_value.setTextColor(binding.TV_title.getContext().getResources().getColor(R.color.orange));
            binding.TV_value.setText(binding.TV_title.getContext().getString(R.string.decreased)+" "+NumberFormatter.numberEn2Fa(String.valueOf(Math.abs(item.getValue().intValue()))));
        }else if(item.getValue().intValue()>0){
            binding.TV_value.setTextColor(binding.TV_title.getContext().getResources().getColor(R.color.green_ligth));
            binding.TV_value.setText(binding.TV_title.getContext().getString(R.string.added)+" "+ NumberFormatter.numberEn2Fa(String.valueOf(Math.abs(item.getValue().intValue()))));
        }else{
            binding.TV_value.setTextColor(binding.TV_title.getCurrentTextColor());
            binding.TV_value.setText(NumberFormatter.numberEn2Fa(String.valueOf(item.getValue().intValue())));
        }
        // The total label and the total are joined first, so the whole string, label included,
        // goes through numberEn2Fa.
        binding.TV_total.setText(NumberFormatter.numberEn2Fa(binding.TV_title.getContext().getString(R.string.total)+item.getTotal()));
        // TV_date receives the record's client id.
        binding.TV_date.setText(NumberFormatter.numberEn2Fa(item.getClientId()));
        if(odd){
            // Both branches set a background, so a reused row always matches its own odd flag.
            binding.layout_main.setBackgroundDrawable(binding.layout_main.getResources().getDrawable(R.drawable.bg_rect_border_solid_gray));
        }else{
            binding.layout_main.setBackgroundDrawable(binding.layout_main.getResources().getDrawable(R.drawable.bg_rect_border_solid_white));
        }
    }

    public void setOdd(boolean odd){
        this. odd = odd;
    }



    public void setItems(EventRecord item){
        this.item = item;
    }

    public void setItemClickListener(TransactionClickListener listener) {

    }
    public interface TransactionClickListener {

    }
}
