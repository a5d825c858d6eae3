/*
 * Feeds a RecyclerView with one row per AaidMatchList: onCreateViewHolder inflates the row layout
 * and wraps it in an AuthViewHolder, and onBindViewHolder fills that row's icon, title and AAID
 * text from the list's auth infos. Each holder keeps the ChooseAaidView given to the adapter plus
 * the match list last bound to it, and a tap on the row hands that match list back through
 * onAaidPicked. The click reads whatever list the holder holds at that moment, so binding has to
 * happen before a tap means anything. The list given to the constructor is stored by reference, so
 * its current size and order are what the view shows.
 */
package com.mirinix.hyprandroidcommon.fidoclient.ui.chooseaaid;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.fidoclient.model.AaidMatchList;
import com.mirinix.hyprandroidcommon.utils.HyprImageUtils;

import java.util.List;

@Keep
public final class AuthRecyclerAdapter extends RecyclerView.Adapter {
    // Opaque state counters; some of their parities end in a deliberate exception.
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Receiver for row taps; every holder created by this adapter gets this same instance.
     */
    private final ChooseAaidView chooser;
    /**
     * Positions from RecyclerView index straight into this list, both for the count and for
     * binding.
     */
    private final List<AaidMatchList> matchLists;

    /**
     * Views are looked up by id on each setter call rather than cached in fields.
     */
    public static class AuthViewHolder extends RecyclerView.ViewHolder {
        private static int holderStateA = 1;
        private static int holderStateB = 0;
        private final ChooseAaidView chooser;
        private final LinearLayout layout;
        /**
         * Has no initializer, so it is null until the first bind, and it is replaced each time a
         * reused holder is bound to another row.
         */
        private AaidMatchList matchList;

        /**
         * Static accessors give the anonymous click listener the holder's chooser and current
         * match list at click time.
         */
        public static ChooseAaidView getChooseAaidView(AuthViewHolder authViewHolder) {
            int state = holderStateA;
            holderStateB = (state + 123) % 128;
            ChooseAaidView chooseAaidView = authViewHolder.chooser;
            if ((state + 123) % 2 != 0) {
                throw null;
            }
            state += 81;
            holderStateB = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            return chooseAaidView;
        }

        public static AaidMatchList getMatchList(AuthViewHolder authViewHolder) {
            holderStateA = (holderStateB + 19) % 128;
            AaidMatchList aaidMatchList = authViewHolder.matchList;
            if ((holderStateB + 19) % 2 == 0) {
                throw null;
            }
            return aaidMatchList;
        }

        /**
         * Replaces the list of any earlier binding, which is what lets a reused holder report the
         * row it now shows.
         */
        public final void setMatchList(@NonNull AaidMatchList matchList) {
            int state = holderStateA;
            holderStateB = (state + 31) % 128;
            this.matchList = matchList;
            if ((state + 31) % 2 != 0) {
                int i = 46 / 0;
            }
            state += 21;
            holderStateB = state % 128;
        }

        /**
         * If the layout has no text_auth_aaid view, the text is skipped without error.
         */
        public final void setAaid(@NonNull String aaid) {
            holderStateA = (holderStateB + 53) % 128;
            TextView aaidView;
            if ((holderStateB + 53) % 2 == 0) {
                aaidView = (TextView) this.layout.findViewById(R.id.text_auth_aaid);
                int i = 36 / 0;
                if (aaidView == null) {
                    return;
                }
            } else {
                aaidView = (TextView) this.layout.findViewById(R.id.text_auth_aaid);
                if (aaidView == null) {
                    return;
                }
            }
            holderStateB = (holderStateA + 73) % 128;
            if ((holderStateA + 73) % 2 != 0) {
                aaidView.setText(aaid);
                int i2 = 70 / 0;
                return;
            }
            aaidView.setText(aaid);
        }

        /**
         * If the layout has no text_auth_name view, the title is skipped without error.
         */
        public final void setName(@NonNull String name) {
            holderStateB = (holderStateA + 83) % 128;
            TextView nameView = (TextView) this.layout.findViewById(R.id.text_auth_name);
            if (nameView != null) {
                nameView.setText(name);
            }
            holderStateA = (holderStateB + 103) % 128;
            if ((holderStateB + 103) % 2 == 0) {
                int i = 83 / 0;
            }
        }

        /**
         * The icon string is decoded into a Bitmap by HyprImageUtils before the ImageView is
         * looked up, so the decode runs even when the layout has no image_auth_png view.
         */
        public final void setIcon(@NonNull String icon) {
            Bitmap bitmap;
            ImageView iconView;
            holderStateB = (holderStateA + 77) % 128;
            if ((holderStateA + 77) % 2 != 0) {
                bitmap = HyprImageUtils.convertStringToBitmap(icon);
                iconView = (ImageView) this.layout.findViewById(R.id.image_auth_png);
                throw null;
            } else {
                bitmap = HyprImageUtils.convertStringToBitmap(icon);
                iconView = (ImageView) this.layout.findViewById(R.id.image_auth_png);
            }
            if (iconView != null) {
                iconView.setImageBitmap(bitmap);
            }
            holderStateA = (holderStateB + 111) % 128;
            if ((holderStateB + 111) % 2 == 0) {
                throw null;
            }
        }

        /**
         * The listener is attached once per holder, at creation, and looks up chooser and match
         * list only when clicked, so a recycled holder reports the list of its current binding.
         */
        public AuthViewHolder(@NonNull ChooseAaidView chooser, @NonNull LinearLayout layout) {
            super(layout);
            this.layout = layout;
            this.chooser = chooser;
            // Final local copy of this so the anonymous listener can capture the holder.
            final AuthViewHolder authViewHolder = this;
            View.OnClickListener clickListener = new View.OnClickListener() {
                private static int stateA = 1;
                private static int stateB = 0;

                @Override
                public final void onClick(View view) {
                    stateA = (stateB + 73) % 128;
                    if ((stateB + 73) % 2 == 0) {
                        AuthViewHolder.getChooseAaidView(authViewHolder).onAaidPicked(AuthViewHolder.getMatchList(authViewHolder));
                        throw null;
                    } else {
                        AuthViewHolder.getChooseAaidView(authViewHolder).onAaidPicked(AuthViewHolder.getMatchList(authViewHolder));
                    }
                    stateB = (stateA + 57) % 128;
                    if ((stateA + 57) % 2 != 0) {
                        throw null;
                    }
                }
            };
            layout.setOnClickListener(clickListener);
        }
    }

    /**
     * Inflates with attachToRoot false so RecyclerView, not the inflater, adds the row to its
     * parent; the result is cast to LinearLayout, so the layout's root element must be one.
     */
    public final AuthViewHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hypr_common_view_fidoclient_auth_list, viewGroup, false);
        AuthViewHolder authViewHolder = new AuthViewHolder(this.chooser, linearLayout);
        stateB = (stateA + 73) % 128;
        return authViewHolder;
    }

    /**
     * Picks the row text by the number of auth infos: one gives icon, title and AAID; more than
     * one joins titles and AAIDs with " & " and sets no icon; zero sets only the match list and
     * leaves the views as an earlier binding left them.
     */
    public final void onBindViewHolder(@NonNull AuthViewHolder authViewHolder, int position) {
        AaidMatchList aaidMatchList = this.matchLists.get(position);
        authViewHolder.setMatchList(aaidMatchList);
        int index = 0;
        // Single authenticator: its icon, title and AAID are shown as they are.
        if (aaidMatchList.getAaidAuthInfos().size() == 1) {
            authViewHolder.setIcon(aaidMatchList.getAaidAuthInfos().get(0).getIcon());
            authViewHolder.setName(aaidMatchList.getAaidAuthInfos().get(0).getTitle());
            authViewHolder.setAaid(aaidMatchList.getAaidAuthInfos().get(0).getAaid());
            return;
        } else if (aaidMatchList.getAaidAuthInfos().size() > 1) {
            StringBuilder joinedNames = new StringBuilder();
            StringBuilder joinedAaids = new StringBuilder();
            // Example with titles "A", "B", "C": after the loop the name text is "A & B & C", and
            // the AAIDs are joined the same way in the same order.
            while (index < aaidMatchList.getAaidAuthInfos().size()) {
                stateB = (stateA + 25) % 128;
                // The first entry seeds both builders, so the joined text has no leading
                // separator.
                if (index == 0) {
                    joinedNames = new StringBuilder(aaidMatchList.getAaidAuthInfos().get(index).getTitle());
                    joinedAaids = new StringBuilder(aaidMatchList.getAaidAuthInfos().get(index).getAaid());
                } else {
                    joinedNames.append(" & ");
                    joinedNames.append(aaidMatchList.getAaidAuthInfos().get(index).getTitle());
                    joinedAaids.append(" & ");
                    joinedAaids.append(aaidMatchList.getAaidAuthInfos().get(index).getAaid());
                }
                index++;
            }
            // No icon is set on this path, so the ImageView keeps whatever bitmap it already
            // shows.
            authViewHolder.setName(joinedNames.toString());
            authViewHolder.setAaid(joinedAaids.toString());
        }
        stateA = (stateB + 7) % 128;
        if ((stateB + 7) % 2 == 0) {
            throw null;
        }
    }

    /**
     * The list is kept as given, not copied.
     */
    public AuthRecyclerAdapter(@NonNull ChooseAaidView chooseAaidView, @NonNull List<AaidMatchList> matchLists) {
        this.chooser = chooseAaidView;
        this.matchLists = matchLists;
    }

    @Override
    public final int getItemCount() {
        stateA = (stateB + 39) % 128;
        // Row count equals the number of match lists; an empty list shows no rows.
        int size = this.matchLists.size();
        if ((stateB + 39) % 2 == 0) {
            int i = 20 / 0;
        }
        return size;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        stateA = (stateB + 79) % 128;
        AuthViewHolder createHolder = createHolder(viewGroup, i);
        stateA = (stateB + 43) % 128;
        return createHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        stateB = (stateA + 31) % 128;
        if ((stateA + 31) % 2 != 0) {
            onBindViewHolder((AuthViewHolder) viewHolder, i);
            int i2 = 84 / 0;
        } else {
            onBindViewHolder((AuthViewHolder) viewHolder, i);
        }
        stateB = (stateA + 93) % 128;
    }
}
