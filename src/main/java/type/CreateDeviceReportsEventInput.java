/*
 * Builds the variables for a device-reports event and serializes them through Apollo's
 * InputFieldWriter. A Builder collects values, build() rejects a missing timestamp or deviceId and
 * passes everything to the package-private constructor, and marshaller() writes the fields in a
 * fixed order. Plain fields are written on every marshal. Input-wrapped fields are written only
 * when their setter was called, and a setter given null sends an explicit null. Beyond the common
 * device fields it carries an optional integer reportCode and an optional integer list,
 * parameters, which is written through a nested list writer.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class CreateDeviceReportsEventInput implements InputType {
  @Nonnull private final String timestamp;

  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  @Nonnull private final String deviceId;

  private final boolean isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<Boolean> isPMSUser;

  /**
   * Boxed so it can be absent or explicitly null; marshal writes it with writeInt only when
   * defined.
   */
  private final Input<Integer> reportCode;

  /**
   * The Input wraps the whole list, so there is no per-item absent state: a defined list is sent
   * in full, or as null.
   */
  private final Input<List<Integer>> parameters;

  private final Input<String> deviceUID;

  private final Input<String> applicationVersion;

  /**
   * No validation here; build() supplies the only null checks for timestamp and deviceId.
   */
  CreateDeviceReportsEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, @Nonnull String deviceId, boolean isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<Boolean> isPMSUser,
      Input<Integer> reportCode, Input<List<Integer>> parameters, Input<String> deviceUID,
      Input<String> applicationVersion) {
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
    this.treatmentId = treatmentId;
    this.deviceId = deviceId;
    this.isTreatmentRunning = isTreatmentRunning;
    this.mobileType = mobileType;
    this.mobileUDID = mobileUDID;
    this.isPMSUser = isPMSUser;
    this.reportCode = reportCode;
    this.parameters = parameters;
    this.deviceUID = deviceUID;
    this.applicationVersion = applicationVersion;
  }

  @Nullable
  public String localTimestamp() {
    return this.localTimestamp.value;
  }

  @Nullable
  public String treatmentId() {
    return this.treatmentId.value;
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
  public Boolean isPMSUser() {
    return this.isPMSUser.value;
  }

  @Nullable
  public Integer reportCode() {
    return this.reportCode.value;
  }

  /**
   * Returns the list held in the Input, or null when parameters was never set or was set to null.
   */
  @Nullable
  public List<Integer> parameters() {
    return this.parameters.value;
  }

  @Nullable
  public String deviceUID() {
    return this.deviceUID.value;
  }

  @Nullable
  public String applicationVersion() {
    return this.applicationVersion.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Each marshal call reads the instance's fields afresh, writing only keys whose Input is
    // defined plus the three plain fields.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("timestamp", CreateDeviceReportsEventInput.this.timestamp);
        if (CreateDeviceReportsEventInput.this.localTimestamp.defined) {
          writer.writeString("localTimestamp", CreateDeviceReportsEventInput.this.localTimestamp.value);
        }
        if (CreateDeviceReportsEventInput.this.treatmentId.defined) {
          writer.writeString("treatmentId", CreateDeviceReportsEventInput.this.treatmentId.value);
        }
        writer.writeString("deviceId", CreateDeviceReportsEventInput.this.deviceId);
        // Written every time, as false unless isTreatmentRunning(true) was called on the Builder.
        writer.writeBoolean("isTreatmentRunning", CreateDeviceReportsEventInput.this.isTreatmentRunning);
        if (CreateDeviceReportsEventInput.this.mobileType.defined) {
          writer.writeString("mobileType", CreateDeviceReportsEventInput.this.mobileType.value);
        }
        if (CreateDeviceReportsEventInput.this.mobileUDID.defined) {
          writer.writeString("mobileUDID", CreateDeviceReportsEventInput.this.mobileUDID.value);
        }
        if (CreateDeviceReportsEventInput.this.isPMSUser.defined) {
          writer.writeBoolean("isPMSUser", CreateDeviceReportsEventInput.this.isPMSUser.value);
        }
        if (CreateDeviceReportsEventInput.this.reportCode.defined) {
          writer.writeInt("reportCode", CreateDeviceReportsEventInput.this.reportCode.value);
        }
        if (CreateDeviceReportsEventInput.this.parameters.defined) {
          // A defined but null list is passed as a null ListWriter, so the key is sent with a null
          // value; otherwise the anonymous ListWriter supplies the items. Example:
          // parameters(Arrays.asList(3, 7)) writes parameters as [3, 7], parameters(null) writes
          // it as null, and never calling parameters(...) leaves the key out.
          writer.writeList("parameters", CreateDeviceReportsEventInput.this.parameters.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Items are read from the list only when the writer invokes write, in list order,
              // each written with writeInt.
              for (Integer $item : CreateDeviceReportsEventInput.this.parameters.value) {
                listItemWriter.writeInt($item);
              }
            }
          } : null);
        }
        if (CreateDeviceReportsEventInput.this.deviceUID.defined) {
          writer.writeString("deviceUID", CreateDeviceReportsEventInput.this.deviceUID.value);
        }
        if (CreateDeviceReportsEventInput.this.applicationVersion.defined) {
          writer.writeString("applicationVersion", CreateDeviceReportsEventInput.this.applicationVersion.value);
        }
      }
    };
  }

  @Nonnull
  public String deviceId() {
    return this.deviceId;
  }

  public boolean isTreatmentRunning() {
    return this.isTreatmentRunning;
  }

  @Nonnull
  public String timestamp() {
    return this.timestamp;
  }

  /**
   * Mutable and not synchronized; setters overwrite one field each and return the same Builder for
   * chaining, with the last call for a field taking effect.
   */
  public static final class Builder {
    @Nonnull private String timestamp;

    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    @Nonnull private String deviceId;

    private boolean isTreatmentRunning;

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<Integer> reportCode = Input.absent();

    /**
     * Starts absent, so the parameters key is omitted unless parameters(...) is called.
     */
    private Input<List<Integer>> parameters = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    Builder() {
    }

    public Builder localTimestamp(@Nullable String localTimestamp) {
      this.localTimestamp = Input.fromNullable(localTimestamp);
      return this;
    }

    public Builder treatmentId(@Nullable String treatmentId) {
      this.treatmentId = Input.fromNullable(treatmentId);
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

    public Builder isPMSUser(@Nullable Boolean isPMSUser) {
      this.isPMSUser = Input.fromNullable(isPMSUser);
      return this;
    }

    public Builder reportCode(@Nullable Integer reportCode) {
      this.reportCode = Input.fromNullable(reportCode);
      return this;
    }

    /**
     * Input.fromNullable marks the field defined even for a null argument, so passing null sends
     * an explicit null rather than omitting the key.
     */
    public Builder parameters(@Nullable List<Integer> parameters) {
      this.parameters = Input.fromNullable(parameters);
      return this;
    }

    public Builder deviceUID(@Nullable String deviceUID) {
      this.deviceUID = Input.fromNullable(deviceUID);
      return this;
    }

    public Builder applicationVersion(@Nullable String applicationVersion) {
      this.applicationVersion = Input.fromNullable(applicationVersion);
      return this;
    }

    /**
     * Only timestamp and deviceId are checked; Utils.checkNotNull throws a NullPointerException
     * with the given message, so a missing value fails here rather than during marshal.
     */
    public CreateDeviceReportsEventInput build() {
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(deviceId, "deviceId == null");
      return new CreateDeviceReportsEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, reportCode, parameters, deviceUID, applicationVersion);
    }

    public Builder deviceId(@Nonnull String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder isTreatmentRunning(boolean isTreatmentRunning) {
      this.isTreatmentRunning = isTreatmentRunning;
      return this;
    }

    /**
     * Stores the value unchecked; a null passed here is caught only by build().
     */
    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }
  }
}
