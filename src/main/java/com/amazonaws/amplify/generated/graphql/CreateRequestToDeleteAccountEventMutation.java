/*
 * Defines a GraphQL mutation for the Apollo client that sends one required input object and reads
 * back an event record of eleven fields. A caller gets an instance from the constructor or from
 * the Builder, and either way the input is wrapped in Variables. The client sends queryDocument()
 * with the variables' marshaller and parses the reply through responseFieldMapper(). Data.Mapper
 * reads the single top-level field and passes its object to
 * CreateRequestToDeleteAccountEvent.Mapper, which reads fields by position in its $responseFields
 * table. Both result classes have only final fields and cache their toString and hashCode in
 * volatile fields.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.CreateRequestToDeleteAccountEventInput;
import type.CustomType;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
public final class CreateRequestToDeleteAccountEventMutation implements Mutation<CreateRequestToDeleteAccountEventMutation.Data, CreateRequestToDeleteAccountEventMutation.Data, CreateRequestToDeleteAccountEventMutation.Variables> {
  /**
   * The selection set here must match Data.$responseFields and
   * CreateRequestToDeleteAccountEvent.$responseFields name for name, because the mappers read only
   * what those arrays list; a field added to this text alone would be requested but never read.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateRequestToDeleteAccountEvent($input: CreateRequestToDeleteAccountEventInput!) {\n"
      + "  createRequestToDeleteAccountEvent(input: $input) {\n"
      + "    __typename\n"
      + "    isTreatmentRunning\n"
      + "    mobileType\n"
      + "    mobileUDID\n"
      + "    treatmentId\n"
      + "    deviceId\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "    timestamp\n"
      + "    localTimestamp\n"
      + "    isPMSUser\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance, so name() returns the same object for every mutation; the string matches
   * the operation name inside OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateRequestToDeleteAccountEvent";
    }
  };

  private final CreateRequestToDeleteAccountEventMutation.Variables variables;

  /**
   * Failing on a null input here means a bad call is reported at construction with the message
   * "input == null", not later while the variables are written.
   */
  public CreateRequestToDeleteAccountEventMutation(@Nonnull CreateRequestToDeleteAccountEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateRequestToDeleteAccountEventMutation.Variables(input);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A fixed identifier string that does not depend on the variables, so every instance returns the
   * same value.
   */
  @Override
  public String operationId() {
    return "9890ba89178606907ed8589442844f937432fec5fdee473fc08c063624a68cad";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateRequestToDeleteAccountEventMutation.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper per call, and each Data.Mapper builds its own nested event mapper.
   */
  @Override
  public ResponseFieldMapper<CreateRequestToDeleteAccountEventMutation.Data> responseFieldMapper() {
    return new CreateRequestToDeleteAccountEventMutation.Data.Mapper();
  }

  @Override
  public CreateRequestToDeleteAccountEventMutation.Data wrapData(CreateRequestToDeleteAccountEventMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * input starts out null, so calling build() before input() fails in the null check rather than
   * producing a mutation without variables.
   */
  public static final class Builder {
    private @Nonnull CreateRequestToDeleteAccountEventInput input;

    Builder() {
    }

    /**
     * No null check here; a null is caught only when build() runs.
     */
    public Builder input(@Nonnull CreateRequestToDeleteAccountEventInput input) {
      this.input = input;
      return this;
    }

    public CreateRequestToDeleteAccountEventMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateRequestToDeleteAccountEventMutation(input);
    }
  }

  /**
   * Keeps the input both as a field and in valueMap under the key "input", which is the name of
   * the $input variable declared in OPERATION_DEFINITION.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * transient keeps the map out of default Java serialization; a LinkedHashMap keeps entries in
     * insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateRequestToDeleteAccountEventInput input;

    Variables(@Nonnull CreateRequestToDeleteAccountEventInput input) {
      this.input = input;
      // This key must equal the variable name in OPERATION_DEFINITION and the variableName entry
      // in Data.$responseFields, or the argument would not resolve.
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateRequestToDeleteAccountEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the input as a nested object under "input" and leaves its inner fields to the input
      // type's own marshaller.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map {input: {kind: Variable, variableName: input}} tells Apollo to fill the
     * field's input argument from the $input variable; the true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createRequestToDeleteAccountEvent", "createRequestToDeleteAccountEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no object for the mutation field.
     */
    final @Nullable CreateRequestToDeleteAccountEvent createRequestToDeleteAccountEvent;


    /**
     * volatile makes a string built by one thread visible to others; two threads racing here just
     * build the same string twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and cannot itself mean "not
     * computed yet".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateRequestToDeleteAccountEvent createRequestToDeleteAccountEvent) {
      this.createRequestToDeleteAccountEvent = createRequestToDeleteAccountEvent;
    }

    public @Nullable CreateRequestToDeleteAccountEvent createRequestToDeleteAccountEvent() {
      return this.createRequestToDeleteAccountEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of calling marshaller() on a missing object.
          writer.writeObject($responseFields[0], createRequestToDeleteAccountEvent != null ? createRequestToDeleteAccountEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Caching is sound only because every field read here is final.
      if ($toString == null) {
        $toString = "Data{"
          + "createRequestToDeleteAccountEvent=" + createRequestToDeleteAccountEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateRequestToDeleteAccountEventMutation.Data) {
        CreateRequestToDeleteAccountEventMutation.Data that = (CreateRequestToDeleteAccountEventMutation.Data) o;
        // Null-aware: two Data objects that both hold null are equal.
        return ((this.createRequestToDeleteAccountEvent == null) ? (that.createRequestToDeleteAccountEvent == null) : this.createRequestToDeleteAccountEvent.equals(that.createRequestToDeleteAccountEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile flag is set, so a thread that sees the flag as
      // true also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null field h becomes 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (createRequestToDeleteAccountEvent == null) ? 0 : createRequestToDeleteAccountEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateRequestToDeleteAccountEventMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every map() call on it.
       */
      final CreateRequestToDeleteAccountEvent.Mapper createRequestToDeleteAccountEventFieldMapper = new CreateRequestToDeleteAccountEvent.Mapper();

      @Override
      public CreateRequestToDeleteAccountEventMutation.Data map(ResponseReader reader) {
        // The nested reader is positioned on the field's object and handed to the event mapper to
        // build the inner record.
        final CreateRequestToDeleteAccountEvent createRequestToDeleteAccountEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateRequestToDeleteAccountEvent>() {
          @Override
          public CreateRequestToDeleteAccountEvent read(ResponseReader reader) {
            return createRequestToDeleteAccountEventFieldMapper.map(reader);
          }
        });
        return new CreateRequestToDeleteAccountEventMutation.Data(createRequestToDeleteAccountEvent);
      }
    }
  }

  /**
   * Result record in which only __typename is required and the other ten fields may be null.
   */
  public static class CreateRequestToDeleteAccountEvent {
    /**
     * The marshaller and Mapper address these entries by index 0 to 10, so inserting or reordering
     * a field shifts every later index and must be done in all three places; indexes 8 and 9 are
     * AWSDATETIME custom scalars.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isTreatmentRunning", "isTreatmentRunning", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileType", "mobileType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileUDID", "mobileUDID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("localTimestamp", "localTimestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPMSUser", "isPMSUser", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Guaranteed non-null by the constructor check.
     */
    final @Nonnull String __typename;

    final @Nullable Boolean isTreatmentRunning;

    final @Nullable String mobileType;

    final @Nullable String mobileUDID;

    final @Nullable String treatmentId;

    final @Nullable String deviceId;

    final @Nullable String deviceUID;

    final @Nullable String applicationVersion;

    /**
     * Kept as the raw string from the response, not parsed into a date type; localTimestamp below
     * is handled the same way.
     */
    final @Nullable String timestamp;

    final @Nullable String localTimestamp;

    final @Nullable Boolean isPMSUser;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateRequestToDeleteAccountEvent(@Nonnull String __typename, @Nullable Boolean isTreatmentRunning,
        @Nullable String mobileType, @Nullable String mobileUDID, @Nullable String treatmentId,
        @Nullable String deviceId, @Nullable String deviceUID, @Nullable String applicationVersion,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable Boolean isPMSUser) {
      // Only __typename is checked, so a reply missing it fails mapping with "__typename == null"
      // while any other missing field is stored as null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean isTreatmentRunning() {
      return this.isTreatmentRunning;
    }

    public @Nullable String mobileType() {
      return this.mobileType;
    }

    public @Nullable String mobileUDID() {
      return this.mobileUDID;
    }

    public @Nullable String treatmentId() {
      return this.treatmentId;
    }

    public @Nullable String deviceId() {
      return this.deviceId;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    public @Nullable String timestamp() {
      return this.timestamp;
    }

    public @Nullable String localTimestamp() {
      return this.localTimestamp;
    }

    public @Nullable Boolean isPMSUser() {
      return this.isPMSUser;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in the same index order as $responseFields.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isTreatmentRunning);
          writer.writeString($responseFields[2], mobileType);
          writer.writeString($responseFields[3], mobileUDID);
          writer.writeString($responseFields[4], treatmentId);
          writer.writeString($responseFields[5], deviceId);
          writer.writeString($responseFields[6], deviceUID);
          writer.writeString($responseFields[7], applicationVersion);
          // The cast is needed because writeCustom takes a CustomTypeField, which is what
          // forCustomType created at indexes 8 and 9.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], timestamp);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], localTimestamp);
          writer.writeBoolean($responseFields[10], isPMSUser);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateRequestToDeleteAccountEvent{"
          + "__typename=" + __typename + ", "
          + "isTreatmentRunning=" + isTreatmentRunning + ", "
          + "mobileType=" + mobileType + ", "
          + "mobileUDID=" + mobileUDID + ", "
          + "treatmentId=" + treatmentId + ", "
          + "deviceId=" + deviceId + ", "
          + "deviceUID=" + deviceUID + ", "
          + "applicationVersion=" + applicationVersion + ", "
          + "timestamp=" + timestamp + ", "
          + "localTimestamp=" + localTimestamp + ", "
          + "isPMSUser=" + isPMSUser
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateRequestToDeleteAccountEvent) {
        CreateRequestToDeleteAccountEvent that = (CreateRequestToDeleteAccountEvent) o;
        // __typename is compared directly because the constructor never lets it be null; every
        // other field uses the null-aware form.
        return this.__typename.equals(that.__typename)
         && ((this.isTreatmentRunning == null) ? (that.isTreatmentRunning == null) : this.isTreatmentRunning.equals(that.isTreatmentRunning))
         && ((this.mobileType == null) ? (that.mobileType == null) : this.mobileType.equals(that.mobileType))
         && ((this.mobileUDID == null) ? (that.mobileUDID == null) : this.mobileUDID.equals(that.mobileUDID))
         && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId))
         && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion))
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.localTimestamp == null) ? (that.localTimestamp == null) : this.localTimestamp.equals(that.localTimestamp))
         && ((this.isPMSUser == null) ? (that.isPMSUser == null) : this.isPMSUser.equals(that.isPMSUser));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same memoization pattern as Data.hashCode, now over all eleven fields.
        int h = 1;
        h *= 1000003;
        // Each step multiplies by 1000003 and then XORs in the next field's hash, so null fields
        // add 0 but still shift h, making field order part of the result; overflow simply wraps in
        // int arithmetic.
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (isTreatmentRunning == null) ? 0 : isTreatmentRunning.hashCode();
        h *= 1000003;
        h ^= (mobileType == null) ? 0 : mobileType.hashCode();
        h *= 1000003;
        h ^= (mobileUDID == null) ? 0 : mobileUDID.hashCode();
        h *= 1000003;
        h ^= (treatmentId == null) ? 0 : treatmentId.hashCode();
        h *= 1000003;
        h ^= (deviceId == null) ? 0 : deviceId.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (localTimestamp == null) ? 0 : localTimestamp.hashCode();
        h *= 1000003;
        h ^= (isPMSUser == null) ? 0 : isPMSUser.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateRequestToDeleteAccountEvent> {
      @Override
      public CreateRequestToDeleteAccountEvent map(ResponseReader reader) {
        // Reads by index in $responseFields order; a null __typename here makes the constructor
        // call below throw.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[1]);
        final String mobileType = reader.readString($responseFields[2]);
        final String mobileUDID = reader.readString($responseFields[3]);
        final String treatmentId = reader.readString($responseFields[4]);
        final String deviceId = reader.readString($responseFields[5]);
        final String deviceUID = reader.readString($responseFields[6]);
        final String applicationVersion = reader.readString($responseFields[7]);
        // readCustomType returns Object, and this cast throws ClassCastException if the
        // AWSDATETIME value was converted to anything other than a String.
        final String timestamp = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        final String localTimestamp = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[10]);
        // Arguments must follow the constructor's parameter order; most are adjacent Strings, so a
        // swap would still compile.
        return new CreateRequestToDeleteAccountEvent(__typename, isTreatmentRunning, mobileType, mobileUDID, treatmentId, deviceId, deviceUID, applicationVersion, timestamp, localTimestamp, isPMSUser);
      }
    }
  }
}
