/*
 * Forwards a tap on a character icon to the adapter's listener, casting it to
 * CharacterSelectListener and passing the row position captured at bind time.
 */
package app.callui;

import android.view.View;

    public class CharacterItemClickListener implements View.OnClickListener {
        public final CharacterAdapter adapter;
        public final int position;

        public CharacterItemClickListener(CharacterAdapter adapter, int position) {

            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ((CharacterSelectListener) adapter.listener).selectCharacter(position);
        }
    }
