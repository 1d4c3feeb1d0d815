/*
 * Connects a vechicle_detail_activity to its layout. The constructor looks up each view id in
 * source through the Finder, casts it and stores it in the target field of the same name. For
 * seven views (date, home2, edit, cancel, save, submit and next) it also installs a debounced
 * listener that calls the target method of that name. unbind clears all those fields, then removes
 * the seven listeners through the view fields kept here. Finally it nulls target, so a second call
 * throws IllegalStateException.
 */
package com.torvirel.vehicletracking;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputEditText;

public class vechicle_detail_activity_ViewBinding<T extends vechicle_detail_activity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind copies it into a local first, so the null
   * check and the clearing use the same reference.
   */
  protected T target;

  /**
   * These view fields hold the clickable views apart from the target's fields, because unbind
   * nulls those fields first and still needs each view to drop its listener.
   */
  private View viewDate;

  private View viewHome2;

  private View viewEdit;

  private View viewCancel;

  private View viewSave;

  private View viewSubmit;

  private View viewNext;

  public vechicle_detail_activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // For each clickable view, the lookup, the cast and the listener all use this one object, so
    // the field and the listener refer to the same view.
    View view;
    // R.id.date is bound here as an ImageView and date1 below as a TextView. In
    // create_vechicle_ViewBinding the two types are the other way round.
    view = finder.findRequiredView(source, R.id.date, "field 'date' and method 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'", ImageView.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date();
      }
    });
    view = finder.findRequiredView(source, R.id.home2, "field 'home2' and method 'home2'");
    target.home2 = finder.castView(view, R.id.home2, "field 'home2'", ImageView.class);
    viewHome2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home2();
      }
    });
    // Display-only views need no listener, so findRequiredViewAsType fetches and casts each one in
    // a single call.
    target.title_page = finder.findRequiredViewAsType(source, R.id.title_page, "field 'title_page'", TextView.class);
    target.longtext = finder.findRequiredViewAsType(source, R.id.longtext, "field 'longtext'", TextView.class);
    // start_kms and end_kms are TextInputEditText, the Material subclass of EditText, unlike the
    // plain EditText hour fields below.
    target.start_kms = finder.findRequiredViewAsType(source, R.id.start_kms, "field 'start_kms'", TextInputEditText.class);
    target.end_kms = finder.findRequiredViewAsType(source, R.id.end_kms, "field 'end_kms'", TextInputEditText.class);
    // Sixteen hour fields, hours and hours1 to hours15, are each bound to the id of the same name.
    target.hours = finder.findRequiredViewAsType(source, R.id.hours, "field 'hours'", EditText.class);
    target.hours1 = finder.findRequiredViewAsType(source, R.id.hours1, "field 'hours1'", EditText.class);
    target.hours2 = finder.findRequiredViewAsType(source, R.id.hours2, "field 'hours2'", EditText.class);
    target.hours3 = finder.findRequiredViewAsType(source, R.id.hours3, "field 'hours3'", EditText.class);
    target.hours4 = finder.findRequiredViewAsType(source, R.id.hours4, "field 'hours4'", EditText.class);
    target.hours5 = finder.findRequiredViewAsType(source, R.id.hours5, "field 'hours5'", EditText.class);
    target.hours6 = finder.findRequiredViewAsType(source, R.id.hours6, "field 'hours6'", EditText.class);
    target.hours7 = finder.findRequiredViewAsType(source, R.id.hours7, "field 'hours7'", EditText.class);
    target.hours8 = finder.findRequiredViewAsType(source, R.id.hours8, "field 'hours8'", EditText.class);
    target.hours9 = finder.findRequiredViewAsType(source, R.id.hours9, "field 'hours9'", EditText.class);
    target.hours10 = finder.findRequiredViewAsType(source, R.id.hours10, "field 'hours10'", EditText.class);
    target.hours11 = finder.findRequiredViewAsType(source, R.id.hours11, "field 'hours11'", EditText.class);
    target.hours12 = finder.findRequiredViewAsType(source, R.id.hours12, "field 'hours12'", EditText.class);
    target.hours13 = finder.findRequiredViewAsType(source, R.id.hours13, "field 'hours13'", EditText.class);
    target.hours14 = finder.findRequiredViewAsType(source, R.id.hours14, "field 'hours14'", EditText.class);
    target.hours15 = finder.findRequiredViewAsType(source, R.id.hours15, "field 'hours15'", EditText.class);
    target.percent = finder.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
    // edit, cancel, save and submit each get a listener, while the text and layout views bound
    // between them get none.
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'", ImageView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    // date1 is a TextView here and has no click handler, unlike the ImageView date1 in
    // create_vechicle_ViewBinding.
    target.date1 = finder.findRequiredViewAsType(source, R.id.date1, "field 'date1'", TextView.class);
    target.apply_layout = finder.findRequiredViewAsType(source, R.id.apply_layout, "field 'apply_layout'", LinearLayout.class);
    target.cancel_layout = finder.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancel_layout'", LinearLayout.class);
    target.content_layout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
    target.edit_layout = finder.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // proj uses R.id.autoTextViewState, the same id create_vechicle_ViewBinding uses for proj, but
    // here it has no click handler.
    target.proj = finder.findRequiredViewAsType(source, R.id.autoTextViewState, "field 'proj'", AutoCompleteTextView.class);
    target.proj1 = finder.findRequiredViewAsType(source, R.id.autoTextViewState1, "field 'proj1'", AutoCompleteTextView.class);
    target.proj2 = finder.findRequiredViewAsType(source, R.id.autoTextViewState2, "field 'proj2'", AutoCompleteTextView.class);
    // next is bound last, so it is the last listener installed and the last one removed in unbind.
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the final step of this method sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, 36 in all, so the target holds no views after
    // release.
    target.date = null;
    target.home2 = null;
    target.title_page = null;
    target.longtext = null;
    target.start_kms = null;
    target.end_kms = null;
    target.hours = null;
    target.hours1 = null;
    target.hours2 = null;
    target.hours3 = null;
    target.hours4 = null;
    target.hours5 = null;
    target.hours6 = null;
    target.hours7 = null;
    target.hours8 = null;
    target.hours9 = null;
    target.hours10 = null;
    target.hours11 = null;
    target.hours12 = null;
    target.hours13 = null;
    target.hours14 = null;
    target.hours15 = null;
    target.percent = null;
    target.edit = null;
    target.date1 = null;
    target.apply_layout = null;
    target.cancel_layout = null;
    target.content_layout = null;
    target.edit_layout = null;
    target.cancel = null;
    target.save = null;
    target.submit = null;
    target.proj = null;
    target.proj1 = null;
    target.proj2 = null;
    target.next = null;

    // Removing each listener stops later clicks from calling methods on a target whose view fields
    // are now null.
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewHome2.setOnClickListener(null);
    viewHome2 = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
