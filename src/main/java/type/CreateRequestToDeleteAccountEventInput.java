/*
 * Holds the optional fields of a request-to-delete-account event and serializes them as a GraphQL
 * input object through Apollo. A caller fills a Builder, whose fields all start absent, and calls
 * build to get an instance. Apollo then calls marshaller and marshal with a writer. Each field is
 * wrapped in Input, so it can be never set, set to null, or set to a value. Only fields that were
 * set reach the writer, and the rest are left out of the serialized object.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Input data for a request to delete account event.
 */
public final class CreateRequestToDeleteAccountEventInput implements InputType {
  /**
   * Input keeps both the value and whether it was ever set, and the defined flag, not the value,
   * decides whether marshal writes the key.
   */
  private final Input<Boolean> isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<String> treatmentId;

  private final Input<String> deviceId;

  private final Input<String> deviceUID;

  private final Input<String> applicationVersion;

  private final Input<String> timestamp;

  private final Input<String> localTimestamp;

  private final Input<Boolean> isPMSUser;

  /**
   * Package-private, so instances come from Builder.build. The Input objects are stored as given,
   * and a null Input here would make the getters and marshal throw NullPointerException when they
   * read it.
   */
  CreateRequestToDeleteAccountEventInput(Input<Boolean> isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<String> treatmentId,
      Input<String> deviceId, Input<String> deviceUID, Input<String> applicationVersion,
      Input<String> timestamp, Input<String> localTimestamp, Input<Boolean> isPMSUser) {
    this.isTreatmentRunning = isTreatmentRunning;
    this.mobileType = mobileType;
    this.mobileUDID = mobileUDID;
    this.treatmentId = treatmentId;
    this.deviceId = deviceId;
    this.deviceUID = deviceUID;
    this.applicationVersion = applicationVersion;
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
    this.isPMSUser = isPMSUser;
  }

  /**
   * Returns the wrapped value, which is null both when the field was never set and when it was set
   * to null, so this getter cannot tell those two cases apart.
   */
  public @Nullable Boolean isTreatmentRunning() {
    return this.isTreatmentRunning.value;
  }

  /**
   * The phone type the user has.
   */
  public @Nullable String mobileType() {
    return this.mobileType.value;
  }

  /**
   * The iOS or Android identification number.
   */
  public @Nullable String mobileUDID() {
    return this.mobileUDID.value;
  }

  public @Nullable String treatmentId() {
    return this.treatmentId.value;
  }

  public @Nullable String deviceId() {
    return this.deviceId.value;
  }

  /**
   * The identification property associated with the Bluetooth device.
   */
  public @Nullable String deviceUID() {
    return this.deviceUID.value;
  }

  public @Nullable String applicationVersion() {
    return this.applicationVersion.value;
  }

  public @Nullable String timestamp() {
    return this.timestamp.value;
  }

  public @Nullable String localTimestamp() {
    return this.localTimestamp.value;
  }

  /**
   * The PMS status of the user.
   */
  public @Nullable Boolean isPMSUser() {
    return this.isPMSUser.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // A new anonymous marshaller is made on each call and reads the outer instance's final fields
    // only when marshal runs.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Every field follows this pattern: an absent Input skips the key, and a defined one
        // writes it, as a null value if the builder was given null. Keys are written in this fixed
        // order and spelled like the field names.
        if (CreateRequestToDeleteAccountEventInput.this.isTreatmentRunning.defined) {
          writer.writeBoolean("isTreatmentRunning", CreateRequestToDeleteAccountEventInput.this.isTreatmentRunning.value);
        }
        if (CreateRequestToDeleteAccountEventInput.this.mobileType.defined) {
          writer.writeString("mobileType", CreateRequestToDeleteAccountEventInput.this.mobileType.value);
        }
        if (CreateRequestToDeleteAccountEventInput.this.mobileUDID.defined) {
          writer.writeString("mobileUDID", CreateRequestToDeleteAccountEventInput.this.mobileUDID.value);
        }
        if (CreateRequestToDeleteAccountEventInput.this.treatmentId.defined) {
          writer.writeString("treatmentId", CreateRequestToDeleteAccountEventInput.this.treatmentId.value);
        }
        if (CreateRequestToDeleteAccountEventInput.this.deviceId.defined) {
          writer.writeString("deviceId", CreateRequestToDeleteAccountEventInput.this.deviceId.value);
        }
        if (CreateRequestToDeleteAccountEventInput.this.deviceUID.defined) {
          writer.writeString("deviceUID", CreateRequestToDeleteAccountEventInput.this.deviceUID.value);
        }
        if (CreateRequestToDeleteAccountEventInput.this.applicationVersion.defined) {
          writer.writeString("applicationVersion", CreateRequestToDeleteAccountEventInput.this.applicationVersion.value);
        }
        if (CreateRequestToDeleteAccountEventInput.this.timestamp.defined) {
          writer.writeString("timestamp", CreateRequestToDeleteAccountEventInput.this.timestamp.value);
        }
        if (CreateRequestToDeleteAccountEventInput.this.localTimestamp.defined) {
          writer.writeString("localTimestamp", CreateRequestToDeleteAccountEventInput.this.localTimestamp.value);
        }
        if (CreateRequestToDeleteAccountEventInput.this.isPMSUser.defined) {
          writer.writeBoolean("isPMSUser", CreateRequestToDeleteAccountEventInput.this.isPMSUser.value);
        }
      }
    };
  }

  /**
   * Mutable collector of the ten optional fields. Each setter replaces the stored Input and
   * returns this so calls can be chained, and a later call for the same field overwrites an
   * earlier one.
   */
  public static final class Builder {
    /**
     * Starting as absent means a field the caller never touches is left out of the serialized
     * input rather than sent as null.
     */
    private Input<Boolean> isTreatmentRunning = Input.absent();

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<String> treatmentId = Input.absent();

    private Input<String> deviceId = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    private Input<String> timestamp = Input.absent();

    private Input<String> localTimestamp = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even for a null argument, so passing null sends
     * an explicit null instead of leaving the key out. To leave it out, do not call the setter.
     */
    public Builder isTreatmentRunning(@Nullable Boolean isTreatmentRunning) {
      this.isTreatmentRunning = Input.fromNullable(isTreatmentRunning);
      return this;
    }

    /**
     * The phone type the user has.
     */
    public Builder mobileType(@Nullable String mobileType) {
      this.mobileType = Input.fromNullable(mobileType);
      return this;
    }

    /**
     * The iOS or Android identification number.
     */
    public Builder mobileUDID(@Nullable String mobileUDID) {
      this.mobileUDID = Input.fromNullable(mobileUDID);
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

    /**
     * The identification property associated with the Bluetooth device.
     */
    public Builder deviceUID(@Nullable String deviceUID) {
      this.deviceUID = Input.fromNullable(deviceUID);
      return this;
    }

    public Builder applicationVersion(@Nullable String applicationVersion) {
      this.applicationVersion = Input.fromNullable(applicationVersion);
      return this;
    }

    /**
     * The timestamp is optional here like every other field, so an event with no timestamp still
     * builds and serializes without that key.
     */
    public Builder timestamp(@Nullable String timestamp) {
      this.timestamp = Input.fromNullable(timestamp);
      return this;
    }

    public Builder localTimestamp(@Nullable String localTimestamp) {
      this.localTimestamp = Input.fromNullable(localTimestamp);
      return this;
    }

    /**
     * The PMS status of the user.
     */
    public Builder isPMSUser(@Nullable Boolean isPMSUser) {
      this.isPMSUser = Input.fromNullable(isPMSUser);
      return this;
    }

    /**
     * No field is required, so build makes no checks. A builder with no setters called gives an
     * input whose marshal writes no keys at all.
     */
    public CreateRequestToDeleteAccountEventInput build() {
      return new CreateRequestToDeleteAccountEventInput(isTreatmentRunning, mobileType, mobileUDID, treatmentId, deviceId, deviceUID, applicationVersion, timestamp, localTimestamp, isPMSUser);
    }
  }
}
