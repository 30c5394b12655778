/*
 * Shows caller characters as a RecyclerView list, one icon and title per row, and sends icon taps
 * to a selection handler. The constructor fixes five title strings, and the icon array is passed
 * in. Each bind attaches a CharacterItemClickListener that carries the row position and reaches
 * the handler through the public listener field. That field must hold a CharacterSelectListener
 * before any tap, because the click listener casts it to that class.
 */
package app.callui;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fake.call.niceapp.prank.lite.R;
import com.work.falsephone.CharacterActivity;

public class CharacterAdapter extends RecyclerView.Adapter {
    public CharacterActivity activity;
    public int[] icons;
    public int[] titles;

    public CharacterAdapter(int[] icons, CharacterActivity characterActivity) {
        // Title order matches the cases of CharacterSelectListener.selectCharacter, so row 2 shows
        // the third title and tapping it runs case 2.
        titles = new int[]{R.string.policy, R.string.moom, R.string.girl, R.string.boy, R.string.food};
        this.icons = icons;
        activity = characterActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View characterView = LayoutInflater.from(activity).inflate(R.layout.character_item_layout, null);
        CharacterViewHolder holder = new CharacterViewHolder(characterView);


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        CharacterViewHolder mHolder = (CharacterViewHolder) holder;
        mHolder.getTitle().setText(activity.getString(titles[position]));
        mHolder.getIcon().setImageResource(icons[position]);
        // A fresh listener is set on every bind, so a recycled row view reports the position it
        // was last bound to.
        mHolder.getIcon().setOnClickListener(new CharacterItemClickListener(this, position));
        Log.e("tag", "i:" + position);

    }

    @Override
    public int getItemCount() {
        // The row count follows icons, but each bound position also indexes titles, so icons must
        // have at most five entries, the length of titles.
        return icons.length;
    }


    public class CharacterViewHolder extends RecyclerView.ViewHolder{


        public ImageView icon;

        public TextView title;

        public CharacterViewHolder(View inflate) {
            super(inflate);
            icon = inflate.findViewById(R.id.character_item_ic);
            title = inflate.findViewById(R.id.character_tv);
        }

        public TextView getTitle() {
            return title;
        }

        public ImageView getIcon() {
            return icon;
        }
    }

    public interface CharacterSelectedCallback {
    }
    public CharacterSelectedCallback listener;

}
