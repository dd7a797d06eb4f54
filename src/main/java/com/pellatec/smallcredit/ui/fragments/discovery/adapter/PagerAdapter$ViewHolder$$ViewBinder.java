/*
 * Connects a PagerAdapter.ViewHolder to its inflated layout. bind finds each required view by id
 * in the source, casts it to the field's type and assigns it. It also attaches click listeners to
 * the details text and the wrapping layout, and returns an unbinder that remembers those two
 * views. Calling unbind on that unbinder nulls every bound field and detaches both listeners. It
 * works once only, because a second call throws IllegalStateException.
 */
package com.pellatec.smallcredit.ui.fragments.discovery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class PagerAdapter$ViewHolder$$ViewBinder<T extends PagerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    ViewBinderUnbinder<T> viewBinderUnbinder = createUnbinder(target);
    target.mHeaderImage = finder.castView(finder.findRequiredView(source, R.id.head_image, "field 'mHeaderImage'"), R.id.head_image, "field 'mHeaderImage'");
    target.mAgencyName = finder.castView(finder.findRequiredView(source, R.id.name, "field 'mAgencyName'"), R.id.name, "field 'mAgencyName'");
    target.mLeftTag = finder.castView(finder.findRequiredView(source, R.id.left_tag, "field 'mLeftTag'"), R.id.left_tag, "field 'mLeftTag'");
    target.mRightTag = finder.castView(finder.findRequiredView(source, R.id.right_tag, "field 'mRightTag'"), R.id.right_tag, "field 'mRightTag'");
    target.mSecondTagValue = finder.castView(finder.findRequiredView(source, R.id.second_tag_value, "field 'mSecondTagValue'"), R.id.second_tag_value, "field 'mSecondTagValue'");
    target.mSecondTagName = finder.castView(finder.findRequiredView(source, R.id.second_tag_name, "field 'mSecondTagName'"), R.id.second_tag_name, "field 'mSecondTagName'");
    target.mFirstTagValue = finder.castView(finder.findRequiredView(source, R.id.first_tag_value, "field 'mFirstTagValue'"), R.id.first_tag_value, "field 'mFirstTagValue'");
    target.mFirstTagName = finder.castView(finder.findRequiredView(source, R.id.first_tag_name, "field 'mFirstTagName'"), R.id.first_tag_name, "field 'mFirstTagName'");
    // The view is kept in a local because three steps need it: the cast into the field, the record
    // on the unbinder and the listener.
    View view = finder.findRequiredView(source, R.id.view_details, "field 'view_details' and method 'viewDetails'");
    target.view_details = finder.castView(view, R.id.view_details, "field 'view_details'");
    viewBinderUnbinder.detailsView = view;
    view.setOnClickListener(new DetailsClickListener(this, target));
    // The same local is reused for the second clickable view, which goes through the same steps as
    // the details view.
    view = finder.findRequiredView(source, R.id.discovery_pager_item_wrap_ll, "field 'mWrapLl' and method 'viewDetails'");
    target.mWrapLl = finder.castView(view, R.id.discovery_pager_item_wrap_ll, "field 'mWrapLl'");
    viewBinderUnbinder.wrapView = view;
    view.setOnClickListener(new WrapClickListener(this, target));
    target.starWrap = finder.castView(finder.findRequiredView(source, R.id.star_wrap_ll, "field 'starWrap'"), R.id.star_wrap_ll, "field 'starWrap'");
    return viewBinderUnbinder;
  }

  /**
   * Protected factory, so a subclass can return its own unbinder type.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the bound target and the two views that got click listeners; the target is nulled on
   * unbind, which marks the bindings as cleared.
   */
  protected static class ViewBinderUnbinder<T extends PagerAdapter.ViewHolder>implements Unbinder {
    private T target;

    /**
     * Kept so clearFields can remove the listener set on it in bind.
     */
    View detailsView;

    View wrapView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a previous unbind, so a repeated call fails here instead of
      // touching stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored on the unbinder, and the target's fields are
     * nulled.
     */
    protected void clearFields(T target) {
      target.mHeaderImage = null;
      target.mAgencyName = null;
      target.mLeftTag = null;
      target.mRightTag = null;
      target.mSecondTagValue = null;
      target.mSecondTagName = null;
      target.mFirstTagValue = null;
      target.mFirstTagName = null;
      detailsView.setOnClickListener(null);
      target.view_details = null;
      wrapView.setOnClickListener(null);
      target.mWrapLl = null;
      target.starWrap = null;
    }
  }
}
