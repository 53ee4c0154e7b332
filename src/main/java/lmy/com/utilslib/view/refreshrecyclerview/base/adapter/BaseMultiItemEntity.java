/*
 * Lets a list item tell a multi-type adapter which view type it uses.
 */
package lmy.com.utilslib.view.refreshrecyclerview.base.adapter;

public interface BaseMultiItemEntity {
    int getItemViewType();
}
