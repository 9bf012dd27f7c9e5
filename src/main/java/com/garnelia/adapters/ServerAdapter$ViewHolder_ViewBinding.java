/*
 * Looks up the five child views of a server row by id, casts them to their widget types and stores
 * them on the row holder; unbind nulls all five and can run only once.
 */
package com.garnelia.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garnelia.hideme.R;

import butterknife.internal.Utils;

public class ServerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerAdapter.ViewHolder target;

  public ServerAdapter$ViewHolder_ViewBinding(ServerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.server_icon, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.server_title, "field 'titleTextView'", TextView.class);
    target.locked = Utils.findRequiredViewAsType(source, R.id.locked, "field 'locked'", ImageView.class);
    target.bookmark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'bookmark'", ImageView.class);
    target.rbSelectedRow = Utils.findRequiredViewAsType(source, R.id.rbSelectedRow, "field 'rbSelectedRow'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ServerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw at the null check above.
    this.target = null;

    target.iconImageView = null;
    target.titleTextView = null;
    target.locked = null;
    target.bookmark = null;
    target.rbSelectedRow = null;
  }
}
