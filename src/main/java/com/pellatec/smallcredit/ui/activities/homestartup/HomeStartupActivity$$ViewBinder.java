/*
 * Looks up the startup screen's pager, its login and register buttons, the radio group and three
 * indicator buttons in the source, casts each one to its field type and stores it on the activity.
 * The returned unbinder later sets the same seven fields back to null. bind must run after the
 * layout exists, because every lookup is a required one and ButterKnife fails when a view is
 * absent.
 */
package com.pellatec.smallcredit.ui.activities.homestartup;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pellatec.smallcredit.R;

public class HomeStartupActivity$$ViewBinder<T extends HomeStartupActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder only holds the target; it is returned after every field has been set.
    HomeStartupUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup and cast passes a field description, so a missing id or a wrong view type is
    // reported by field name.
    target.vp = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewPager, "field 'vp'"), R.id.viewPager, "field 'vp'"));
    target.login = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.home_startup_activity_login, "field 'login'"), R.id.home_startup_activity_login, "field 'login'"));
    
    target.register = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.home_startup_activity_register, "field 'register'"), R.id.home_startup_activity_register, "field 'register'"));
    
    target.mRadioGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.rg, "field 'mRadioGroup'"), R.id.rg, "field 'mRadioGroup'"));
    
    target.radioButtonA = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.homestart_RadioButton, "field 'radioButtonA'"), R.id.homestart_RadioButton, "field 'radioButtonA'"));
    
    target.radioButtonb = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.homestart_2RadioButton, "field 'radioButtonb'"), R.id.homestart_2RadioButton, "field 'radioButtonb'"));
    
    target.radioButtonc = ((RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.homestart_3RadioButton, "field 'radioButtonc'"), R.id.homestart_3RadioButton, "field 'radioButtonc'"));
    
    return unbinder;
  }
  
  /**
   * Overridable factory, so a subclass binder can supply an unbinder that clears extra fields.
   */
  protected HomeStartupUnbinder<T> createUnbinder(T target) {
    return new HomeStartupUnbinder<>(target);
  }
  
  protected static class HomeStartupUnbinder<T extends HomeStartupActivity>
    implements Unbinder
  {
    private T target;
    
    protected HomeStartupUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of running
      // again.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(this.target);
      
      // Dropping the reference lets the activity be collected and marks the bindings as cleared.
      this.target = null;
    }
    
    /**
     * Clears exactly the seven fields that bind sets; a field added to bind needs a matching line
     * here.
     */
    protected void unbindViews(T target)
    {
      target.vp = null;
      target.login = null;
      target.register = null;
      target.mRadioGroup = null;
      target.radioButtonA = null;
      target.radioButtonb = null;
      target.radioButtonc = null;
    }
  }
}
