/*
 * Binds the set_drill_template_dialog layout, a CardView root, to seven typed children: a
 * container, a RecyclerView, four text views of mixed classes and a plain View. The inflate
 * methods build the view tree and delegate to bind, and bind can also wrap a tree inflated
 * elsewhere. bind resolves each child in a fixed order and throws on the first one it cannot find,
 * so every public field of a returned binding is set. Each child's class is fixed by its field
 * type, and a view of a different class under that id fails the lookup's assignment.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.SmartTextView;
import com.selviro.ysframework.R;

public final class SetDrillTemplateDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llUiContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvAddTemplate;

  /**
   * Cancel and title are SmartTextViews while confirm is an AppCompatTextView, so the layout must
   * declare matching classes for these ids.
   */
  @NonNull
  public final SmartTextView tvUiCancel;

  @NonNull
  public final AppCompatTextView tvUiConfirm;

  @NonNull
  public final SmartTextView tvUiTitle;

  /**
   * Typed as a plain View, so any view class under v_ui_line satisfies the binding.
   */
  @NonNull
  public final View vUiLine;

  private SetDrillTemplateDialogBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llUiContainer, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView tvAddTemplate, @NonNull SmartTextView tvUiCancel,
      @NonNull AppCompatTextView tvUiConfirm, @NonNull SmartTextView tvUiTitle,
      @NonNull View vUiLine) {
    this.rootView = rootView;
    this.llUiContainer = llUiContainer;
    this.recyclerView = recyclerView;
    this.tvAddTemplate = tvAddTemplate;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
    this.tvUiTitle = tvUiTitle;
    this.vUiLine = vUiLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetDrillTemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add getRoot() to a container itself, since nothing is attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetDrillTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, which keeps the CardView as the returned root; attaching
    // is done afterward by addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.set_drill_template_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetDrillTemplateDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the error path with id still holding the id that failed. Order
    // matters for reporting: if tv_ui_cancel and v_ui_line were both absent, tv_ui_cancel is named
    // because it is checked earlier.
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUiContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_template;
      ShapeTextView tvAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTemplate == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      SmartTextView tvUiCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      // The typed assignment casts the found view; an AppCompatTextView field receives
      // ClassCastException if the id resolves to an unrelated class.
      AppCompatTextView tvUiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      SmartTextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUiTitle == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      View vUiLine = ViewBindings.findChildViewById(rootView, id);
      if (vUiLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a CardView, or the cast
      // throws ClassCastException.
      return new SetDrillTemplateDialogBinding((CardView) rootView, llUiContainer, recyclerView,
          tvAddTemplate, tvUiCancel, tvUiConfirm, tvUiTitle, vUiLine);
    }
    // Converts the numeric id into its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
