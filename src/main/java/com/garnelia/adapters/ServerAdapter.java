/*
 * Feeds a RecyclerView list made of section headers and selectable server rows. The adapter picks
 * a holder type for each position, each holder fills its views in bind, and row taps go out
 * through an OnServerActionListener. Header type, bookmark, lock, icon, title and selection are
 * read from the app-wide server list on AppContainer.app, while the item count and header titles
 * use the list given to the constructor, so the two lists are expected to match position for
 * position.
 */
package com.garnelia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnelia.hideme.R;

import com.garnelia.AppContainer;
import com.garnelia.ServerInfo;

import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Held by reference; used only for the item count and header titles.
     */
    private final List<ServerInfo> servers;
    private OnServerActionListener listener;
    private final Context context;
    private int position;
    /**
     * Last row bound as selected, or -1 until one is; set in bindSelection.
     */
    private int selectedPosition = -1;

    public ServerAdapter(List<ServerInfo> servers, Context context) {
        this.servers = servers;
        this.context = context;
    }

    public void setListener(OnServerActionListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new DividedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_list_section, parent, false));
            default:
                // Rows keep the listener set at this moment, so a later setListener does not reach
                // row taps on rows already created.
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.server_list_item, parent, false), listener);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one item, so position 0 is bound; with an empty app
        // list the row holder's range check makes that bind do nothing.
        return servers != null && servers.size() > 0 ? servers.size() : 1;
    }

    // 0 = section header, 1 = server row
    @Override
    public int getItemViewType(int position) {
        List<ServerInfo> serversList = AppContainer.app.getServers();
        // Positions outside the app list fall back to type 1, a server row.
        if (position >= 0 && position < serversList.size() && serversList.get(position).isSection()) {
            return 0;
        }
        return 1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        this.position = position;
        holder.bind(position);
    }

    public interface OnServerActionListener {
        void onBookmarkClick(ImageView image, int position);

        boolean onServerLongClick(int position);

        void onServerClick(int position);
    }

    public class DividedViewHolder extends BaseViewHolder {

        @BindView(R.id.server_title)
        TextView serverTitle;

        DividedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void clear() {

        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // Reads the constructor's list, so the position must be valid there.
            serverTitle.setText(servers.get(position).getName());
            ServerInfo section = new ServerInfo();
            section.setSection(true);
            section.setName(context.getString(R.string.premium_locations).toUpperCase());
        }
    }

    public class ViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final OnServerActionListener listener;
        @BindView(R.id.server_title)
        TextView titleTextView;
        @BindView(R.id.bookmark)
        ImageView bookmark;
        @BindView(R.id.server_icon)
        ImageView iconImageView;
        @BindView(R.id.locked)
        ImageView locked;
        @BindView(R.id.rbSelectedRow)
        RadioButton rbSelectedRow;

        public ViewHolder(View itemView, OnServerActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            // The bookmark has its own handler, so taps on it are handled apart from taps on the
            // row.
            bookmark.setOnClickListener(this::onBookmarkClicked);
        }

        private void onBookmarkClicked(View v) {
            // NO_POSITION appears while the row is removed or before new data is laid out; such
            // taps are dropped.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // Uses the adapter's current listener, not the one this holder kept at
                // construction.
                ServerAdapter.this.listener.onBookmarkClick(bookmark, adapterPosition);
            }
        }

        @Override
        protected void clear() {

        }

        private void updateBookmark(int position) {
            if (AppContainer.app.getServers().get(position).isBookmarked()) {
                bookmark.setImageResource(R.drawable.bookon);
            } else {
                bookmark.setImageResource(R.drawable.bookoff);
            }
        }

        private void loadIcon(ServerInfo server, int position) {
            if (server.getIcon() != null) {
                iconImageView.setImageResource(AppContainer.app.getIconResource(AppContainer.app.getServers().get(position).getIcon()));
            }
        }

        private void updateLock(int position) {
            // A row is locked when the access level is below the server's required level: level 1
            // against required 2 shows the lock and hides the bookmark, while equal levels show
            // the bookmark.
            if (AppContainer.app.getAccessLevel() < AppContainer.app.getServers().get(position).getRequiredLevel()) {
                bookmark.setVisibility(View.GONE);
                locked.setVisibility(View.VISIBLE);
            } else {
                locked.setVisibility(View.GONE);
                bookmark.setVisibility(View.VISIBLE);
            }
        }

        private void bindTitle(ServerInfo server, int position) {
            if (server.getName() != null) {
                titleTextView.setText(AppContainer.app.getServers().get(position).getName());
            }
        }

        @Override
        public void bind(final int position) {
            super.bind(position);
            // Skips positions past the app list, such as the single item counted when the list is
            // empty.
            if (position >= 0 && position < AppContainer.app.getServers().size()) {
                final ServerInfo server = AppContainer.app.getServers().get(position);
                updateBookmark(position);
                updateLock(position);
                loadIcon(server, position);
                bindTitle(server, position);
                bindSelection(position);
            }
        }

        public void bindSelection(final int pos) {
            if (rbSelectedRow != null) {
                // Reset first because holders are recycled and would otherwise keep a previous
                // row's check.
                rbSelectedRow.setChecked(false);

                if (AppContainer.app.getServers().get(pos).isSelected()) {
                    rbSelectedRow.setChecked(true);
                    // Only assigned here, so it keeps the last selected row that was bound.
                    selectedPosition = pos;
                }
            }

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onServerClick(getCurrentPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                // Returns the listener's answer, so the listener decides whether the long press is
                // consumed.
                return listener.onServerLongClick(getCurrentPosition());
            }
            return false;
        }
    }
}
