/*
 * Binds the ID-card screen's views to the activity's fields and sends clicks on three of them to
 * listeners. bind looks up each required view, casts it and stores it. For the next button, the
 * back button and the root layout it also keeps the view on the unbinder and sets a click
 * listener. unbind later removes those three listeners and nulls all seven fields.
 */
package com.pellatec.smallcredit.ui.activities.id_card_auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class AuthIDCardActivity$$ViewBinder<T extends AuthIDCardActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    AuthIDCardUnbinder<T> unbinder = createUnbinder(target);
    target.mUsernameEt = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.register_yi_username, "field 'mUsernameEt'"), R.id.register_yi_username, "field 'mUsernameEt'"));
    
    target.shenfenNum = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.register_yi_shenfennum_edit, "field 'shenfenNum'"), R.id.register_yi_shenfennum_edit, "field 'shenfenNum'"));
    
    // Looked up once as a plain View because it is used twice: cast into nextBtn and kept for
    // removing the listener.
    View nextButtonView = (View)finder.findRequiredView(source, R.id.register_yi_nextbtn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = ((Button)finder.castView(nextButtonView, R.id.register_yi_nextbtn, "field 'nextBtn'"));
    
    // Held on the unbinder so unbindViews can clear the listener even though target.nextBtn is
    // nulled there.
    unbinder.nextView = nextButtonView;
    nextButtonView.setOnClickListener(new NextButtonClickListener(this, target));
    View backButtonView = (View)finder.findRequiredView(source, R.id.register_yi_backbtn, "field 'backbtn' and method 'onClick'");
    target.backbtn = ((Button)finder.castView(backButtonView, R.id.register_yi_backbtn, "field 'backbtn'"));
    
    unbinder.backView = backButtonView;
    backButtonView.setOnClickListener(new BackButtonClickListener(this, target));
    // The root layout gets a listener too, matching the third id in the activity's @OnClick list,
    // where a tap on it hides the keyboard.
    View rootView = (View)finder.findRequiredView(source, R.id.register_yi_id, "field 'rootview' and method 'onClick'");
    target.rootview = ((LinearLayout)finder.castView(rootView, R.id.register_yi_id, "field 'rootview'"));
    
    unbinder.idView = rootView;
    rootView.setOnClickListener(new RootViewClickListener(this, target));
    target.mScrollView = ((ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.rigister_yi_scrollview, "field 'mScrollView'"), R.id.rigister_yi_scrollview, "field 'mScrollView'"));
    
    target.mImageView = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.registeryi_activity_image, "field 'mImageView'"), R.id.registeryi_activity_image, "field 'mImageView'"));
    
    return unbinder;
  }
  
  /**
   * Overridable factory, so a subclass binder can return an unbinder that clears more fields.
   */
  protected AuthIDCardUnbinder<T> createUnbinder(T target) {
    return new AuthIDCardUnbinder<>(target);
  }
  
  protected static class AuthIDCardUnbinder<T extends AuthIDCardActivity>
    implements Unbinder
  {
    /**
     * Views kept from bind only so that their click listeners can be removed in unbindViews.
     */
    View nextView;
    View backView;
    View idView;
    private T target;
    
    protected AuthIDCardUnbinder(T target) {
      this.target = target;
    }
    
    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws here.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(this.target);
      
      this.target = null;
    }
    
    protected void unbindViews(T target)
    {
      target.mUsernameEt = null;
      target.shenfenNum = null;
      // Listeners are removed from the views kept at bind time, so a view that outlives the
      // activity no longer holds a listener that references it.
      this.nextView.setOnClickListener(null);
      target.nextBtn = null;
      this.backView.setOnClickListener(null);
      target.backbtn = null;
      this.idView.setOnClickListener(null);
      target.rootview = null;
      target.mScrollView = null;
      target.mImageView = null;
    }
  }
}
