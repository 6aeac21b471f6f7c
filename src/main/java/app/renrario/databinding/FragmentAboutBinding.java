/*
 * Holds typed references to the views of the fragment_about layout so a fragment can use them as
 * plain fields. Callers get an instance from one of the two inflate methods, which inflate the
 * layout and pass its root to bind, or by calling bind on a view they inflated themselves. bind
 * looks up all 34 child views by id in a fixed order and builds the object only if every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first id that was not found.
 * After construction the references never change, and getRoot returns the ConstraintLayout the
 * lookups were run against.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

/**
 * Instances exist only through bind, since the constructor is private, so each public field is a
 * view that bind found under the same root.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Layout root handed to bind and cast to ConstraintLayout there; kept private and exposed
   * through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carefulUseIcon;

  @NonNull
  public final TextView carefulUseText;

  @NonNull
  public final ImageView ceIcon;

  @NonNull
  public final TextView ceText;

  /**
   * Typed as a LinearLayout rather than a ConstraintLayout Group, so hiding it hides its children
   * through ordinary view nesting, not through referenced ids.
   */
  @NonNull
  public final LinearLayout cloudPlatformGroup;

  @NonNull
  public final TextView copyrightInfo;

  /**
   * deviceInfoAdditionInfinityGroup, deviceUDIGroup and groupDeviceInfo are ConstraintLayout Group
   * helpers; a Group's visibility is applied to the views it references in the layout, so a whole
   * section can be shown or hidden through one field.
   */
  @NonNull
  public final Group deviceInfoAdditionInfinityGroup;

  @NonNull
  public final Group deviceUDIGroup;

  @NonNull
  public final TextView ecRepAddress;

  @NonNull
  public final ImageView ecRepImage;

  @NonNull
  public final Group groupDeviceInfo;

  @NonNull
  public final TextView manufacturerAddress;

  @NonNull
  public final ImageView manufacturerImage;

  @NonNull
  public final ImageView md;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAppVersionLabel;

  @NonNull
  public final AppCompatTextView tvAppVersionValue;

  /**
   * Most tv fields come in pairs of a Label view and a value view, for example tvFwVersionLabel
   * and tvFwVersion, and bind requires both views of each pair.
   */
  @NonNull
  public final AppCompatTextView tvBatteryHealth;

  @NonNull
  public final AppCompatTextView tvBatteryHealthLabel;

  @NonNull
  public final AppCompatTextView tvBootVersion;

  @NonNull
  public final AppCompatTextView tvBootVersionLabel;

  @NonNull
  public final AppCompatTextView tvDeviceInfoLabel;

  @NonNull
  public final AppCompatTextView tvDeviceUDI;

  @NonNull
  public final AppCompatTextView tvDeviceUDILabel;

  @NonNull
  public final AppCompatTextView tvFwVersion;

  @NonNull
  public final AppCompatTextView tvFwVersionLabel;

  @NonNull
  public final AppCompatTextView tvMacAddress;

  @NonNull
  public final AppCompatTextView tvMacAddressLabel;

  @NonNull
  public final AppCompatTextView tvRssi;

  @NonNull
  public final AppCompatTextView tvRssiLabel;

  @NonNull
  public final AppCompatTextView tvTranslationsVersion;

  @NonNull
  public final AppCompatTextView tvTranslationsVersionLabel;

  @NonNull
  public final AppCompatTextView tvUdidi;

  @NonNull
  public final AppCompatTextView tvUdidiInfinity;

  /**
   * Stores references only and checks nothing, because bind, its sole caller, has already rejected
   * every null lookup. The parameter order must match the argument order in bind's final call:
   * many neighbouring parameters share the type AppCompatTextView, so a swap would still compile
   * and silently bind the wrong views.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carefulUseIcon,
      @NonNull TextView carefulUseText, @NonNull ImageView ceIcon, @NonNull TextView ceText,
      @NonNull LinearLayout cloudPlatformGroup, @NonNull TextView copyrightInfo,
      @NonNull Group deviceInfoAdditionInfinityGroup, @NonNull Group deviceUDIGroup,
      @NonNull TextView ecRepAddress, @NonNull ImageView ecRepImage, @NonNull Group groupDeviceInfo,
      @NonNull TextView manufacturerAddress, @NonNull ImageView manufacturerImage,
      @NonNull ImageView md, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvAppVersionLabel,
      @NonNull AppCompatTextView tvAppVersionValue, @NonNull AppCompatTextView tvBatteryHealth,
      @NonNull AppCompatTextView tvBatteryHealthLabel, @NonNull AppCompatTextView tvBootVersion,
      @NonNull AppCompatTextView tvBootVersionLabel, @NonNull AppCompatTextView tvDeviceInfoLabel,
      @NonNull AppCompatTextView tvDeviceUDI, @NonNull AppCompatTextView tvDeviceUDILabel,
      @NonNull AppCompatTextView tvFwVersion, @NonNull AppCompatTextView tvFwVersionLabel,
      @NonNull AppCompatTextView tvMacAddress, @NonNull AppCompatTextView tvMacAddressLabel,
      @NonNull AppCompatTextView tvRssi, @NonNull AppCompatTextView tvRssiLabel,
      @NonNull AppCompatTextView tvTranslationsVersion,
      @NonNull AppCompatTextView tvTranslationsVersionLabel, @NonNull AppCompatTextView tvUdidi,
      @NonNull AppCompatTextView tvUdidiInfinity) {
    this.rootView = rootView;
    this.carefulUseIcon = carefulUseIcon;
    this.carefulUseText = carefulUseText;
    this.ceIcon = ceIcon;
    this.ceText = ceText;
    this.cloudPlatformGroup = cloudPlatformGroup;
    this.copyrightInfo = copyrightInfo;
    this.deviceInfoAdditionInfinityGroup = deviceInfoAdditionInfinityGroup;
    this.deviceUDIGroup = deviceUDIGroup;
    this.ecRepAddress = ecRepAddress;
    this.ecRepImage = ecRepImage;
    this.groupDeviceInfo = groupDeviceInfo;
    this.manufacturerAddress = manufacturerAddress;
    this.manufacturerImage = manufacturerImage;
    this.md = md;
    this.toolbar = toolbar;
    this.tvAppVersionLabel = tvAppVersionLabel;
    this.tvAppVersionValue = tvAppVersionValue;
    this.tvBatteryHealth = tvBatteryHealth;
    this.tvBatteryHealthLabel = tvBatteryHealthLabel;
    this.tvBootVersion = tvBootVersion;
    this.tvBootVersionLabel = tvBootVersionLabel;
    this.tvDeviceInfoLabel = tvDeviceInfoLabel;
    this.tvDeviceUDI = tvDeviceUDI;
    this.tvDeviceUDILabel = tvDeviceUDILabel;
    this.tvFwVersion = tvFwVersion;
    this.tvFwVersionLabel = tvFwVersionLabel;
    this.tvMacAddress = tvMacAddress;
    this.tvMacAddressLabel = tvMacAddressLabel;
    this.tvRssi = tvRssi;
    this.tvRssiLabel = tvRssiLabel;
    this.tvTranslationsVersion = tvTranslationsVersion;
    this.tvTranslationsVersionLabel = tvTranslationsVersionLabel;
    this.tvUdidi = tvUdidi;
    this.tvUdidiInfinity = tvUdidiInfinity;
  }

  /**
   * Returns the exact view that was passed to bind, whether inflate produced it or the caller
   * supplied it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout attributes have no container to build
   * LayoutParams from and nothing is attached.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return parent
    // instead of the layout's own root, and bind needs that root. parent is still passed so the
    // root receives LayoutParams generated by that container.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // Attaching by hand means attachToParent true requires a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown while the
    // inflated root already sits inside parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. rootView must be the fragment_about root: the
   * final cast to ConstraintLayout throws ClassCastException otherwise, and only after all lookups
   * have passed.
   */
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error path
    // with break. The label shares its name with the String local declared after the block, which
    // Java allows because labels have their own namespace.
    missingId: {
      // id is assigned before each lookup so that at a break it still holds the id that failed;
      // moving an assignment after its lookup would put the wrong name in the message.
      id = R.id.careful_use_icon;
      ImageView carefulUseIcon = ViewBindings.findChildViewById(rootView, id);
      if (carefulUseIcon == null) {
        break missingId;
      }

      id = R.id.careful_use_text;
      TextView carefulUseText = ViewBindings.findChildViewById(rootView, id);
      if (carefulUseText == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if ce_icon and toolbar are both absent the break
      // happens here and only ce_icon is reported.
      id = R.id.ce_icon;
      ImageView ceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ceIcon == null) {
        break missingId;
      }

      id = R.id.ce_text;
      TextView ceText = ViewBindings.findChildViewById(rootView, id);
      if (ceText == null) {
        break missingId;
      }

      id = R.id.cloud_platform_group;
      LinearLayout cloudPlatformGroup = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlatformGroup == null) {
        break missingId;
      }

      id = R.id.copyright_info;
      TextView copyrightInfo = ViewBindings.findChildViewById(rootView, id);
      if (copyrightInfo == null) {
        break missingId;
      }

      id = R.id.deviceInfoAdditionInfinityGroup;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment; a view of a different class carrying this id throws ClassCastException here
      // instead of returning null.
      Group deviceInfoAdditionInfinityGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoAdditionInfinityGroup == null) {
        break missingId;
      }

      id = R.id.deviceUDIGroup;
      Group deviceUDIGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceUDIGroup == null) {
        break missingId;
      }

      id = R.id.ec_rep_address;
      TextView ecRepAddress = ViewBindings.findChildViewById(rootView, id);
      if (ecRepAddress == null) {
        break missingId;
      }

      id = R.id.ec_rep_image;
      ImageView ecRepImage = ViewBindings.findChildViewById(rootView, id);
      if (ecRepImage == null) {
        break missingId;
      }

      id = R.id.groupDeviceInfo;
      Group groupDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupDeviceInfo == null) {
        break missingId;
      }

      id = R.id.manufacturer_address;
      TextView manufacturerAddress = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerAddress == null) {
        break missingId;
      }

      id = R.id.manufacturer_image;
      ImageView manufacturerImage = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerImage == null) {
        break missingId;
      }

      id = R.id.md;
      ImageView md = ViewBindings.findChildViewById(rootView, id);
      if (md == null) {
        break missingId;
      }

      // The toolbar is required like every other view, so a layout variant without one fails at
      // bind time rather than at first use.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppVersionLabel;
      AppCompatTextView tvAppVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionLabel == null) {
        break missingId;
      }

      id = R.id.tvAppVersionValue;
      AppCompatTextView tvAppVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionValue == null) {
        break missingId;
      }

      id = R.id.tvBatteryHealth;
      AppCompatTextView tvBatteryHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryHealth == null) {
        break missingId;
      }

      id = R.id.tvBatteryHealthLabel;
      AppCompatTextView tvBatteryHealthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryHealthLabel == null) {
        break missingId;
      }

      id = R.id.tvBootVersion;
      AppCompatTextView tvBootVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBootVersion == null) {
        break missingId;
      }

      id = R.id.tvBootVersionLabel;
      AppCompatTextView tvBootVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBootVersionLabel == null) {
        break missingId;
      }

      id = R.id.tvDeviceInfoLabel;
      AppCompatTextView tvDeviceInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfoLabel == null) {
        break missingId;
      }

      id = R.id.tvDeviceUDI;
      AppCompatTextView tvDeviceUDI = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUDI == null) {
        break missingId;
      }

      id = R.id.tvDeviceUDILabel;
      AppCompatTextView tvDeviceUDILabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUDILabel == null) {
        break missingId;
      }

      id = R.id.tvFwVersion;
      AppCompatTextView tvFwVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFwVersion == null) {
        break missingId;
      }

      id = R.id.tvFwVersionLabel;
      AppCompatTextView tvFwVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFwVersionLabel == null) {
        break missingId;
      }

      id = R.id.tvMacAddress;
      AppCompatTextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tvMacAddressLabel;
      AppCompatTextView tvMacAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvRssi;
      AppCompatTextView tvRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvRssi == null) {
        break missingId;
      }

      id = R.id.tvRssiLabel;
      AppCompatTextView tvRssiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRssiLabel == null) {
        break missingId;
      }

      id = R.id.tvTranslationsVersion;
      AppCompatTextView tvTranslationsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationsVersion == null) {
        break missingId;
      }

      id = R.id.tvTranslationsVersionLabel;
      AppCompatTextView tvTranslationsVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationsVersionLabel == null) {
        break missingId;
      }

      id = R.id.tvUdidi;
      AppCompatTextView tvUdidi = ViewBindings.findChildViewById(rootView, id);
      if (tvUdidi == null) {
        break missingId;
      }

      // Last check in the sequence; passing it means all 34 child views were found.
      id = R.id.tvUdidiInfinity;
      AppCompatTextView tvUdidiInfinity = ViewBindings.findChildViewById(rootView, id);
      if (tvUdidiInfinity == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the cast of rootView
      // happens only at this point.
      return new FragmentAboutBinding((ConstraintLayout) rootView, carefulUseIcon, carefulUseText,
          ceIcon, ceText, cloudPlatformGroup, copyrightInfo, deviceInfoAdditionInfinityGroup,
          deviceUDIGroup, ecRepAddress, ecRepImage, groupDeviceInfo, manufacturerAddress,
          manufacturerImage, md, toolbar, tvAppVersionLabel, tvAppVersionValue, tvBatteryHealth,
          tvBatteryHealthLabel, tvBootVersion, tvBootVersionLabel, tvDeviceInfoLabel, tvDeviceUDI,
          tvDeviceUDILabel, tvFwVersion, tvFwVersionLabel, tvMacAddress, tvMacAddressLabel, tvRssi,
          tvRssiLabel, tvTranslationsVersion, tvTranslationsVersionLabel, tvUdidi, tvUdidiInfinity);
    }
    // Runs only after a break, when id holds the first id whose lookup returned null; the name is
    // resolved through the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException carrying the resource name,
    // e.g. "Missing required view with ID: app.renrario:id/ce_icon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
