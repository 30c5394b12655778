/*
 * Feeds the ringtone picker's song list to a RecyclerView. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills that row's name and author from the list entry at its position. It also
 * attaches a RingItemClickListener that carries this adapter and the position. The list is read on
 * every bind and count rather than copied, so later changes to it appear only after the adapter is
 * told to refresh.
 */
package app.callui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fake.call.niceapp.prank.lite.R;
import com.work.falsephone.RingActivity;
import com.work.falsephone.music;

import java.util.ArrayList;

public class MusicListAdapter extends RecyclerView.Adapter {
    public RingActivity activity;
    public ArrayList<music> musicList;

    public MusicListAdapter(ArrayList<music> musicList, RingActivity ringActivity) {
        this.musicList = musicList;
        activity = ringActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params on the row's root in the layout file are not
        // applied against the RecyclerView.
        View musicView = LayoutInflater.from(activity).inflate(R.layout.ring_item_layout, null);
        return new MusicViewHolder(musicView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MusicViewHolder mHolder = (MusicViewHolder) holder;
        music mu = musicList.get(position);
        mHolder.name.setText(mu.name);
        mHolder.author.setText(mu.author);
        // A new listener is made on every bind, so a recycled row always reports the position it
        // was last bound to.
        mHolder.itemView.setOnClickListener(new RingItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder {

        public TextView name;

        public TextView author;

        public MusicViewHolder(View inflate) {
            super(inflate);
            name = inflate.findViewById(R.id.ring_item_name);
            author = inflate.findViewById(R.id.ring_item_author);
        }
    }

    /**
     * Marker interface with no methods. RingItemClickListener casts the callback to
     * RingSelectCallback.
     */
    public interface MusicItemCallback {
    }

    /**
     * Must be set before any item is clicked.
     */
    public MusicItemCallback callback;
}
