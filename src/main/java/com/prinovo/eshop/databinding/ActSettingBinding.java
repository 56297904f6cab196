/*
 * Typed view binding for the act_setting layout: three TextViews for displayed values, plus rows
 * and containers for the settings screen entries. inflate builds the tree from
 * R.layout.act_setting and hands its root to bind. bind casts the root to ConstraintLayout, then
 * resolves fourteen children by id in a fixed order. It throws at the first missing child, so a
 * returned binding always has every field set. Fields are public and final; getRoot returns the
 * same view as mainLayout.
 */
package com.prinovo.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.eshop.R;

public final class ActSettingBinding implements ViewBinding {
  /**
   * Same object as mainLayout; both come from the single cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Only tvFilingNumber, tvSize and tvVersion are TextViews. The other bound children are
   * FrameLayout or LinearLayout containers, so text can be set directly only on these three.
   */
  @NonNull
  public final TextView tvFilingNumber;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final FrameLayout viewAppPermissions;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final FrameLayout viewClearCache;

  @NonNull
  public final FrameLayout viewCollectedPersonalInformation;

  /**
   * viewDebug and viewBottom are LinearLayouts, while every other row is a FrameLayout; the layout
   * must keep these exact types under these ids.
   */
  @NonNull
  public final LinearLayout viewDebug;

  @NonNull
  public final FrameLayout viewExternalLog;

  @NonNull
  public final FrameLayout viewFeedback;

  @NonNull
  public final FrameLayout viewPrivacyPolicy;

  @NonNull
  public final FrameLayout viewTermsOfUse;

  @NonNull
  public final FrameLayout viewThirdParty;

  @NonNull
  public final FrameLayout viewVersion;

  /**
   * Private, so the only way to get an instance is through bind, after all lookups have passed.
   */
  private ActSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView tvFilingNumber,
      @NonNull TextView tvSize, @NonNull TextView tvVersion,
      @NonNull FrameLayout viewAppPermissions, @NonNull LinearLayout viewBottom,
      @NonNull FrameLayout viewClearCache,
      @NonNull FrameLayout viewCollectedPersonalInformation, @NonNull LinearLayout viewDebug,
      @NonNull FrameLayout viewExternalLog, @NonNull FrameLayout viewFeedback,
      @NonNull FrameLayout viewPrivacyPolicy, @NonNull FrameLayout viewTermsOfUse,
      @NonNull FrameLayout viewThirdParty, @NonNull FrameLayout viewVersion) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tvFilingNumber = tvFilingNumber;
    this.tvSize = tvSize;
    this.tvVersion = tvVersion;
    this.viewAppPermissions = viewAppPermissions;
    this.viewBottom = viewBottom;
    this.viewClearCache = viewClearCache;
    this.viewCollectedPersonalInformation = viewCollectedPersonalInformation;
    this.viewDebug = viewDebug;
    this.viewExternalLog = viewExternalLog;
    this.viewFeedback = viewFeedback;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.viewTermsOfUse = viewTermsOfUse;
    this.viewThirdParty = viewThirdParty;
    this.viewVersion = viewVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects; the
    // manual addView below does the attaching.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, the labeled break leaves id set to the id of that first missing child.
    missingId: {
      // The cast comes before any lookup here, so a root of the wrong type fails with
      // ClassCastException before any child is checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.tv_filing_number;
      TextView tvFilingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilingNumber == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_app_permissions;
      FrameLayout viewAppPermissions = ViewBindings.findChildViewById(rootView, id);
      if (viewAppPermissions == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_clear_cache;
      FrameLayout viewClearCache = ViewBindings.findChildViewById(rootView, id);
      if (viewClearCache == null) {
        break missingId;
      }

      // The longest id in this layout; renaming it in XML requires the same name here, or bind
      // throws for it.
      id = R.id.view_collected_personal_information;
      FrameLayout viewCollectedPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewCollectedPersonalInformation == null) {
        break missingId;
      }

      id = R.id.view_debug;
      LinearLayout viewDebug = ViewBindings.findChildViewById(rootView, id);
      if (viewDebug == null) {
        break missingId;
      }

      id = R.id.view_external_log;
      FrameLayout viewExternalLog = ViewBindings.findChildViewById(rootView, id);
      if (viewExternalLog == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      FrameLayout viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_privacy_policy;
      FrameLayout viewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.view_terms_of_use;
      FrameLayout viewTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsOfUse == null) {
        break missingId;
      }

      id = R.id.view_third_party;
      FrameLayout viewThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdParty == null) {
        break missingId;
      }

      // Last lookup: a layout missing several ids reports only the first one in this order, not
      // this one.
      id = R.id.view_version;
      FrameLayout viewVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewVersion == null) {
        break missingId;
      }

      // Reached only after all fourteen child lookups succeed.
      return new ActSettingBinding((ConstraintLayout) rootView, mainLayout, tvFilingNumber, tvSize,
          tvVersion, viewAppPermissions, viewBottom, viewClearCache,
          viewCollectedPersonalInformation, viewDebug, viewExternalLog, viewFeedback,
          viewPrivacyPolicy, viewTermsOfUse, viewThirdParty, viewVersion);
    }
    // For example, a layout without view_feedback yields a message ending in id/view_feedback,
    // provided every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
