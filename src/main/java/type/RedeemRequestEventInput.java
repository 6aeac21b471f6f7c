/*
 * Holds the fields of a redeem request event, including the loyalty points to redeem, and writes
 * them as a GraphQL input object. The Builder collects the values, and build() requires timestamp
 * before calling the package-private constructor. The marshaller always writes timestamp and
 * writes every other field only when its setter was called. Unlike the feedback input,
 * isTreatmentRunning is an optional Boolean here, so leaving it unset omits it instead of sending
 * false.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class RedeemRequestEventInput implements InputType {
  /**
   * Required; build() rejects null.
   */
  @Nonnull private final String timestamp;

  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  private final Input<String> deviceId;

  /**
   * Has three states: absent, explicit null, or a value.
   */
  private final Input<Boolean> isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<String> applicationVersion;

  private final Input<Boolean> isPMSUser;

  private final Input<String> deviceUID;

  /**
   * No range check is made, so zero or negative counts pass through to the payload unchanged.
   */
  private final Input<Integer> loyaltyPointsToRedeem;

  /**
   * Reached only via build(). Several parameters share the type Input<String>, so the argument
   * order in build() must match this list; a swap would still compile.
   */
  RedeemRequestEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, Input<String> deviceId, Input<Boolean> isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<String> applicationVersion,
      Input<Boolean> isPMSUser, Input<String> deviceUID, Input<Integer> loyaltyPointsToRedeem) {
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
    this.treatmentId = treatmentId;
    this.deviceId = deviceId;
    this.isTreatmentRunning = isTreatmentRunning;
    this.mobileType = mobileType;
    this.mobileUDID = mobileUDID;
    this.applicationVersion = applicationVersion;
    this.isPMSUser = isPMSUser;
    this.deviceUID = deviceUID;
    this.loyaltyPointsToRedeem = loyaltyPointsToRedeem;
  }

  /**
   * date and time of the event for the server in ISO Date Format
   */
  @Nonnull
  public String timestamp() {
    return this.timestamp;
  }

  /**
   * date and time of the event for the user in ISO Date Format
   */
  @Nullable
  public String localTimestamp() {
    return this.localTimestamp.value;
  }

  /**
   * ID string from treatment
   */
  @Nullable
  public String treatmentId() {
    return this.treatmentId.value;
  }

  /**
   * id device on Mobile / installation Id
   */
  @Nullable
  public String deviceId() {
    return this.deviceId.value;
  }

  /**
   * the treatment is running
   */
  @Nullable
  public Boolean isTreatmentRunning() {
    // Returns null both when the field was never set and when it was set to null.
    return this.isTreatmentRunning.value;
  }

  /**
   * name of the mobile device type
   */
  @Nullable
  public String mobileType() {
    return this.mobileType.value;
  }

  /**
   * optional mobile unique device ID (UDID)
   */
  @Nullable
  public String mobileUDID() {
    return this.mobileUDID.value;
  }

  /**
   * version of the app, e.g 1.2.3
   */
  @Nullable
  public String applicationVersion() {
    return this.applicationVersion.value;
  }

  /**
   * is a PMS User
   */
  @Nullable
  public Boolean isPMSUser() {
    return this.isPMSUser.value;
  }

  /**
   * a UDID
   */
  @Nullable
  public String deviceUID() {
    return this.deviceUID.value;
  }

  /**
   * points used for redeem
   */
  @Nullable
  public Integer loyaltyPointsToRedeem() {
    // Same as the other getters: absent and explicit null both read as null.
    return this.loyaltyPointsToRedeem.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written without a check, since build() guarantees a value.
        writer.writeString("timestamp", RedeemRequestEventInput.this.timestamp);
        if (RedeemRequestEventInput.this.localTimestamp.defined) {
          writer.writeString("localTimestamp", RedeemRequestEventInput.this.localTimestamp.value);
        }
        if (RedeemRequestEventInput.this.treatmentId.defined) {
          writer.writeString("treatmentId", RedeemRequestEventInput.this.treatmentId.value);
        }
        if (RedeemRequestEventInput.this.deviceId.defined) {
          writer.writeString("deviceId", RedeemRequestEventInput.this.deviceId.value);
        }
        // Written only when defined, so a request that never set the flag sends no
        // isTreatmentRunning key.
        if (RedeemRequestEventInput.this.isTreatmentRunning.defined) {
          writer.writeBoolean("isTreatmentRunning", RedeemRequestEventInput.this.isTreatmentRunning.value);
        }
        if (RedeemRequestEventInput.this.mobileType.defined) {
          writer.writeString("mobileType", RedeemRequestEventInput.this.mobileType.value);
        }
        if (RedeemRequestEventInput.this.mobileUDID.defined) {
          writer.writeString("mobileUDID", RedeemRequestEventInput.this.mobileUDID.value);
        }
        if (RedeemRequestEventInput.this.applicationVersion.defined) {
          writer.writeString("applicationVersion", RedeemRequestEventInput.this.applicationVersion.value);
        }
        if (RedeemRequestEventInput.this.isPMSUser.defined) {
          writer.writeBoolean("isPMSUser", RedeemRequestEventInput.this.isPMSUser.value);
        }
        if (RedeemRequestEventInput.this.deviceUID.defined) {
          writer.writeString("deviceUID", RedeemRequestEventInput.this.deviceUID.value);
        }
        if (RedeemRequestEventInput.this.loyaltyPointsToRedeem.defined) {
          // The Integer is passed to writeInt as it is. An explicit null set through the builder
          // is sent as null.
          writer.writeInt("loyaltyPointsToRedeem", RedeemRequestEventInput.this.loyaltyPointsToRedeem.value);
        }
      }
    };
  }

  /**
   * Every optional field starts absent, so only the fields set through a setter reach the payload.
   */
  public static final class Builder {
    /**
     * Starts null; build() fails unless timestamp() set a value.
     */
    @Nonnull private String timestamp;

    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    private Input<String> deviceId = Input.absent();

    private Input<Boolean> isTreatmentRunning = Input.absent();

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<Integer> loyaltyPointsToRedeem = Input.absent();

    Builder() {
    }

    /**
     * date and time of the event for the server in ISO Date Format
     */
    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * date and time of the event for the user in ISO Date Format
     */
    public Builder localTimestamp(@Nullable String localTimestamp) {
      this.localTimestamp = Input.fromNullable(localTimestamp);
      return this;
    }

    /**
     * ID string from treatment
     */
    public Builder treatmentId(@Nullable String treatmentId) {
      this.treatmentId = Input.fromNullable(treatmentId);
      return this;
    }

    /**
     * id device on Mobile / installation Id
     */
    public Builder deviceId(@Nullable String deviceId) {
      this.deviceId = Input.fromNullable(deviceId);
      return this;
    }

    /**
     * the treatment is running
     */
    public Builder isTreatmentRunning(@Nullable Boolean isTreatmentRunning) {
      // fromNullable marks the field defined even for null, so isTreatmentRunning(null) sends an
      // explicit null instead of leaving the key out.
      this.isTreatmentRunning = Input.fromNullable(isTreatmentRunning);
      return this;
    }

    /**
     * name of the mobile device type
     */
    public Builder mobileType(@Nullable String mobileType) {
      this.mobileType = Input.fromNullable(mobileType);
      return this;
    }

    /**
     * optional mobile unique device ID (UDID)
     */
    public Builder mobileUDID(@Nullable String mobileUDID) {
      this.mobileUDID = Input.fromNullable(mobileUDID);
      return this;
    }

    /**
     * version of the app, e.g 1.2.3
     */
    public Builder applicationVersion(@Nullable String applicationVersion) {
      this.applicationVersion = Input.fromNullable(applicationVersion);
      return this;
    }

    /**
     * is a PMS User
     */
    public Builder isPMSUser(@Nullable Boolean isPMSUser) {
      this.isPMSUser = Input.fromNullable(isPMSUser);
      return this;
    }

    /**
     * a UDID
     */
    public Builder deviceUID(@Nullable String deviceUID) {
      this.deviceUID = Input.fromNullable(deviceUID);
      return this;
    }

    /**
     * points used for redeem
     */
    public Builder loyaltyPointsToRedeem(@Nullable Integer loyaltyPointsToRedeem) {
      // Any Integer is accepted, including null, zero or a negative value.
      this.loyaltyPointsToRedeem = Input.fromNullable(loyaltyPointsToRedeem);
      return this;
    }

    /**
     * checkNotNull throws a NullPointerException with the message "timestamp == null" when no
     * timestamp was set. Each call creates a new instance from the current builder state.
     */
    public RedeemRequestEventInput build() {
      Utils.checkNotNull(timestamp, "timestamp == null");
      return new RedeemRequestEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, applicationVersion, isPMSUser, deviceUID, loyaltyPointsToRedeem);
    }
  }
}
