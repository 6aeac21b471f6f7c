/*
 * Builds the GraphQL input object for a refill request event and writes it out through Apollo's
 * input marshaller. A caller gets a Builder from builder(), sets the required timestamp and any
 * optional fields, then calls build(), which rejects a missing timestamp and passes every value to
 * the package-private constructor. The result is immutable. Each optional field is held as an
 * Input that records whether it was set at all. marshaller() reads those flags to choose which
 * keys to emit, so an unset field is left out of the payload, while a field set to null is sent as
 * null.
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

/**
 * Implementing InputType is what lets Apollo serialize this object as an operation variable; all
 * fields are final, and only the builder path checks the timestamp.
 */
@SuppressWarnings("ALL") public final class RefillRequestEventInput implements InputType {
  /**
   * Required field, so it is kept as a plain String rather than an Input and is always sent.
   */
  @Nonnull
  private final String timestamp;

  /**
   * Each Input pairs a defined flag with a value: the flag decides whether the key is written at
   * all, and the value decides what is written for it.
   */
  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  private final Input<String> deviceId;

  private final Input<Boolean> isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<String> applicationVersion;

  private final Input<Boolean> isPMSUser;

  private final Input<String> deviceUID;

  private final Input<String> refillParam;

  private final Input<String> pharmacy;

  /**
   * Stores its arguments as given, with no checks, so callers must pass a non-null timestamp and
   * non-null Input objects; Builder.build() supplies both.
   */
  RefillRequestEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, Input<String> deviceId, Input<Boolean> isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<String> applicationVersion,
      Input<Boolean> isPMSUser, Input<String> deviceUID, Input<String> refillParam,
      Input<String> pharmacy) {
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
    this.refillParam = refillParam;
    this.pharmacy = pharmacy;
  }

  @Nonnull
  public String timestamp() {
    return this.timestamp;
  }

  /**
   * Optional getters unwrap the Input, so they return null both when the field was never set and
   * when it was set to null; only marshal can tell those two cases apart.
   */
  @Nullable
  public String localTimestamp() {
    return this.localTimestamp.value;
  }

  @Nullable
  public String treatmentId() {
    return this.treatmentId.value;
  }

  @Nullable
  public String deviceId() {
    return this.deviceId.value;
  }

  @Nullable
  public Boolean isTreatmentRunning() {
    return this.isTreatmentRunning.value;
  }

  @Nullable
  public String mobileType() {
    return this.mobileType.value;
  }

  @Nullable
  public String mobileUDID() {
    return this.mobileUDID.value;
  }

  @Nullable
  public String applicationVersion() {
    return this.applicationVersion.value;
  }

  @Nullable
  public Boolean isPMSUser() {
    return this.isPMSUser.value;
  }

  @Nullable
  public String deviceUID() {
    return this.deviceUID.value;
  }

  @Nullable
  public String refillParam() {
    return this.refillParam.value;
  }

  @Nullable
  public String pharmacy() {
    return this.pharmacy.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally because timestamp is required; build() has already ensured it is
        // non-null.
        writer.writeString("timestamp", timestamp);
        // Every optional key follows this pattern, in declaration order. Example:
        // builder().timestamp("t").treatmentId(null).build() marshals timestamp "t" and
        // treatmentId null, and leaves out the other ten optional keys because their Inputs are
        // still absent.
        if (localTimestamp.defined) {
          writer.writeString("localTimestamp", localTimestamp.value);
        }
        if (treatmentId.defined) {
          writer.writeString("treatmentId", treatmentId.value);
        }
        if (deviceId.defined) {
          writer.writeString("deviceId", deviceId.value);
        }
        if (isTreatmentRunning.defined) {
          // The Boolean may be null here if the setter was given null; the key is then sent with a
          // null value.
          writer.writeBoolean("isTreatmentRunning", isTreatmentRunning.value);
        }
        if (mobileType.defined) {
          writer.writeString("mobileType", mobileType.value);
        }
        if (mobileUDID.defined) {
          writer.writeString("mobileUDID", mobileUDID.value);
        }
        if (applicationVersion.defined) {
          writer.writeString("applicationVersion", applicationVersion.value);
        }
        if (isPMSUser.defined) {
          writer.writeBoolean("isPMSUser", isPMSUser.value);
        }
        if (deviceUID.defined) {
          writer.writeString("deviceUID", deviceUID.value);
        }
        if (refillParam.defined) {
          writer.writeString("refillParam", refillParam.value);
        }
        if (pharmacy.defined) {
          writer.writeString("pharmacy", pharmacy.value);
        }
      }
    };
  }

  public static final class Builder {
    /**
     * Starts null, so build() fails unless timestamp(...) was called with a non-null value.
     */
    @Nonnull
    private String timestamp;

    /**
     * Optional fields start absent, so any field the caller never touches is left out of the
     * marshalled input.
     */
    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    private Input<String> deviceId = Input.absent();

    private Input<Boolean> isTreatmentRunning = Input.absent();

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> refillParam = Input.absent();

    private Input<String> pharmacy = Input.absent();

    Builder() {
    }

    /**
     * Setters return this for chaining; calling one twice keeps only the last value.
     */
    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * Input.fromNullable marks the field defined even when the argument is null, so passing null
     * sends an explicit null rather than omitting the key.
     */
    public Builder localTimestamp(@Nullable String localTimestamp) {
      this.localTimestamp = Input.fromNullable(localTimestamp);
      return this;
    }

    public Builder treatmentId(@Nullable String treatmentId) {
      this.treatmentId = Input.fromNullable(treatmentId);
      return this;
    }

    public Builder deviceId(@Nullable String deviceId) {
      this.deviceId = Input.fromNullable(deviceId);
      return this;
    }

    public Builder isTreatmentRunning(@Nullable Boolean isTreatmentRunning) {
      this.isTreatmentRunning = Input.fromNullable(isTreatmentRunning);
      return this;
    }

    public Builder mobileType(@Nullable String mobileType) {
      this.mobileType = Input.fromNullable(mobileType);
      return this;
    }

    public Builder mobileUDID(@Nullable String mobileUDID) {
      this.mobileUDID = Input.fromNullable(mobileUDID);
      return this;
    }

    public Builder applicationVersion(@Nullable String applicationVersion) {
      this.applicationVersion = Input.fromNullable(applicationVersion);
      return this;
    }

    public Builder isPMSUser(@Nullable Boolean isPMSUser) {
      this.isPMSUser = Input.fromNullable(isPMSUser);
      return this;
    }

    public Builder deviceUID(@Nullable String deviceUID) {
      this.deviceUID = Input.fromNullable(deviceUID);
      return this;
    }

    public Builder refillParam(@Nullable String refillParam) {
      this.refillParam = Input.fromNullable(refillParam);
      return this;
    }

    public Builder pharmacy(@Nullable String pharmacy) {
      this.pharmacy = Input.fromNullable(pharmacy);
      return this;
    }

    public RefillRequestEventInput build() {
      // Throws NullPointerException with the message "timestamp == null" when timestamp was never
      // set or was set to null, and nothing is built.
      Utils.checkNotNull(timestamp, "timestamp == null");
      // Setters assign new Input objects rather than changing existing ones, so later builder
      // calls do not affect an object already built.
      return new RefillRequestEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, applicationVersion, isPMSUser, deviceUID, refillParam, pharmacy);
    }
  }
}
