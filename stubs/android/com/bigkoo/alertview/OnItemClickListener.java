// Stands in for AlertView's OnItemClickListener.
package com.bigkoo.alertview;

public interface OnItemClickListener {

    /**
     * @param position destructive items from 0, then the other items; AlertView.CANCELPOSITION for cancel
     */
    void onItemClick(Object o, int position);
}
