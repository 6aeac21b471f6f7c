/*
 * Collects the fields of a user feedback event and writes them out as a GraphQL input object. A
 * caller gets a Builder from builder(), sets the fields it needs, and calls build(). build()
 * requires timestamp and passes the collected Input wrappers to the package-private constructor.
 * marshaller() then hands the fields to an InputFieldWriter. timestamp and isTreatmentRunning are
 * always written. Every other field is written only when its setter was called, so an untouched
 * field is left out of the payload rather than sent as null.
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

public final class CreateUserFeedbackEventInput implements InputType {
  /**
   * Required and not wrapped in Input. build() rejects null, so marshal can always write it.
   */
  @Nonnull private final String timestamp;

  /**
   * Each Input field can be "not set", which means defined is false and the key is left out. It
   * can also be "set", and setting it to null sends an explicit null.
   */
  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  private final Input<String> deviceId;

  /**
   * A plain boolean, not an Input, so it has no unset state. It defaults to false in the Builder
   * and is written on every marshal.
   */
  private final boolean isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<Boolean> isPMSUser;

  private final Input<String> questionnaireId;

  private final Input<Integer> questionId;

  private final Input<String> answer;

  private final Input<String> deviceUID;

  private final Input<String> applicationVersion;

  /**
   * Reached only through Builder.build(), which has already checked timestamp. Many neighbouring
   * parameters share the type Input<String>, so swapping two of them here or in build() would
   * still compile but send values under the wrong keys. The Input arguments must not be null
   * themselves, because the getters and marshal read .value and .defined from them.
   */
  CreateUserFeedbackEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, Input<String> deviceId, boolean isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<Boolean> isPMSUser,
      Input<String> questionnaireId, Input<Integer> questionId, Input<String> answer,
      Input<String> deviceUID, Input<String> applicationVersion) {
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
    this.treatmentId = treatmentId;
    this.deviceId = deviceId;
    this.isTreatmentRunning = isTreatmentRunning;
    this.mobileType = mobileType;
    this.mobileUDID = mobileUDID;
    this.isPMSUser = isPMSUser;
    this.questionnaireId = questionnaireId;
    this.questionId = questionId;
    this.answer = answer;
    this.deviceUID = deviceUID;
    this.applicationVersion = applicationVersion;
  }

  @Nonnull
  public String timestamp() {
    return this.timestamp;
  }

  @Nullable
  public String localTimestamp() {
    // Returns only the wrapped value, so an absent field and a field set to null both read as
    // null. Only marshal sees the difference, through defined.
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

  /**
   * Stays false unless the builder set it to true.
   */
  public boolean isTreatmentRunning() {
    return this.isTreatmentRunning;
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
  public String questionnaireId() {
    return this.questionnaireId.value;
  }

  @Nullable
  public Integer questionId() {
    return this.questionId.value;
  }

  @Nullable
  public String answer() {
    return this.answer.value;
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
    // Each call returns a new marshaller that reads this instance's final fields through the outer
    // reference when marshal runs.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written first and without a check, since build() guarantees it is non-null.
        writer.writeString("timestamp", CreateUserFeedbackEventInput.this.timestamp);
        // Tests defined, not the value. For example, localTimestamp(null) on the builder makes
        // defined true, so "localTimestamp": null is sent. Never calling the setter omits the key.
        if (CreateUserFeedbackEventInput.this.localTimestamp.defined) {
          writer.writeString("localTimestamp", CreateUserFeedbackEventInput.this.localTimestamp.value);
        }
        if (CreateUserFeedbackEventInput.this.treatmentId.defined) {
          writer.writeString("treatmentId", CreateUserFeedbackEventInput.this.treatmentId.value);
        }
        if (CreateUserFeedbackEventInput.this.deviceId.defined) {
          writer.writeString("deviceId", CreateUserFeedbackEventInput.this.deviceId.value);
        }
        // Always written, so an event whose flag was never set sends false.
        writer.writeBoolean("isTreatmentRunning", CreateUserFeedbackEventInput.this.isTreatmentRunning);
        if (CreateUserFeedbackEventInput.this.mobileType.defined) {
          writer.writeString("mobileType", CreateUserFeedbackEventInput.this.mobileType.value);
        }
        if (CreateUserFeedbackEventInput.this.mobileUDID.defined) {
          writer.writeString("mobileUDID", CreateUserFeedbackEventInput.this.mobileUDID.value);
        }
        if (CreateUserFeedbackEventInput.this.isPMSUser.defined) {
          // The value is a Boolean and may be null when the setter received null.
          writer.writeBoolean("isPMSUser", CreateUserFeedbackEventInput.this.isPMSUser.value);
        }
        if (CreateUserFeedbackEventInput.this.questionnaireId.defined) {
          writer.writeString("questionnaireId", CreateUserFeedbackEventInput.this.questionnaireId.value);
        }
        if (CreateUserFeedbackEventInput.this.questionId.defined) {
          // The Integer from the Input is handed to writeInt as it is.
          writer.writeInt("questionId", CreateUserFeedbackEventInput.this.questionId.value);
        }
        if (CreateUserFeedbackEventInput.this.answer.defined) {
          writer.writeString("answer", CreateUserFeedbackEventInput.this.answer.value);
        }
        if (CreateUserFeedbackEventInput.this.deviceUID.defined) {
          writer.writeString("deviceUID", CreateUserFeedbackEventInput.this.deviceUID.value);
        }
        if (CreateUserFeedbackEventInput.this.applicationVersion.defined) {
          writer.writeString("applicationVersion", CreateUserFeedbackEventInput.this.applicationVersion.value);
        }
      }
    };
  }

  /**
   * Every optional field starts as Input.absent(), so a field with no setter call stays out of the
   * payload.
   */
  public static final class Builder {
    /**
     * Starts null; build() fails unless timestamp() set a value.
     */
    @Nonnull private String timestamp;

    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    private Input<String> deviceId = Input.absent();

    private boolean isTreatmentRunning;

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<String> questionnaireId = Input.absent();

    private Input<Integer> questionId = Input.absent();

    private Input<String> answer = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    Builder() {
    }

    /**
     * date and time of the event for the server in ISO Date Format
     */
    public Builder timestamp(@Nonnull String timestamp) {
      // Not checked here; a null is caught only when build() runs.
      this.timestamp = timestamp;
      return this;
    }

    /**
     * date and time of the event for the user in ISO Date Format
     */
    public Builder localTimestamp(@Nullable String localTimestamp) {
      // fromNullable marks the field defined even for null, so passing null is different from
      // never calling this setter. Each later call replaces the earlier value.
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
    public Builder isTreatmentRunning(boolean isTreatmentRunning) {
      // Sets the primitive directly; there is no way to mark it unset.
      this.isTreatmentRunning = isTreatmentRunning;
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
     * is a PMS User
     */
    public Builder isPMSUser(@Nullable Boolean isPMSUser) {
      this.isPMSUser = Input.fromNullable(isPMSUser);
      return this;
    }

    /**
     * ID of Questionnaire.id
     */
    public Builder questionnaireId(@Nullable String questionnaireId) {
      this.questionnaireId = Input.fromNullable(questionnaireId);
      return this;
    }

    /**
     * ID of Question index
     */
    public Builder questionId(@Nullable Integer questionId) {
      this.questionId = Input.fromNullable(questionId);
      return this;
    }

    /**
     * answer of the user ID
     */
    public Builder answer(@Nullable String answer) {
      this.answer = Input.fromNullable(answer);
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
     * version of the app, e.g 1.2.3
     */
    public Builder applicationVersion(@Nullable String applicationVersion) {
      this.applicationVersion = Input.fromNullable(applicationVersion);
      return this;
    }

    /**
     * checkNotNull throws a NullPointerException with the message "timestamp == null" when
     * timestamp was never set or was set to null. The other fields need no check, since they
     * default to absent. Each call builds a new instance from the builder's current state.
     */
    public CreateUserFeedbackEventInput build() {
      Utils.checkNotNull(timestamp, "timestamp == null");
      return new CreateUserFeedbackEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, questionnaireId, questionId, answer, deviceUID, applicationVersion);
    }
  }
}
