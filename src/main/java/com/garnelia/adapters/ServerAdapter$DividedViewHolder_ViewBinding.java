/*
 * Binds the section header holder's title TextView from an inflated view; unbind clears it and
 * works only once.
 */
package com.garnelia.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garnelia.hideme.R;

import butterknife.internal.Utils;

public class ServerAdapter$DividedViewHolder_ViewBinding implements Unbinder {
  private ServerAdapter.DividedViewHolder target;

  public ServerAdapter$DividedViewHolder_ViewBinding(ServerAdapter.DividedViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the layout lacks a TextView with this id.
    target.serverTitle = Utils.findRequiredViewAsType(source, R.id.server_title, "field 'serverTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ServerAdapter.DividedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind hit the check above.
    this.target = null;

    target.serverTitle = null;
  }
}
