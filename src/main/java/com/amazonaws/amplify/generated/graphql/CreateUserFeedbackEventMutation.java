/*
 * Sends a single GraphQL mutation that takes one CreateUserFeedbackEventInput and reads back the
 * feedback event record the server created. A caller builds the mutation, either directly or
 * through Builder, and the input is wrapped in Variables. The client writes those variables
 * through Variables.marshaller and sends QUERY_DOCUMENT. The response is turned into objects by
 * Data.Mapper, which hands the nested object to CreateUserFeedbackEvent.Mapper, and both result
 * types can write themselves back out through their own marshallers. Result objects have only
 * final fields and cache their toString and hashCode after the first call.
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

import type.CreateUserFeedbackEventInput;
import type.CustomType;

public final class CreateUserFeedbackEventMutation implements Mutation<CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Data, CreateUserFeedbackEventMutation.Variables> {
  /**
   * Holds the same text as QUERY_DOCUMENT. Its selection set lists the sixteen fields that
   * CreateUserFeedbackEvent.$responseFields describes, so adding a field here also needs a
   * matching descriptor, field, constructor parameter, and read and write step.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateUserFeedbackEvent($input: CreateUserFeedbackEventInput!) {\n"
      + "  createUserFeedbackEvent(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    timestamp\n"
      + "    localTimestamp\n"
      + "    userId\n"
      + "    treatmentId\n"
      + "    deviceId\n"
      + "    isTreatmentRunning\n"
      + "    mobileType\n"
      + "    mobileUDID\n"
      + "    isPMSUser\n"
      + "    questionnaireId\n"
      + "    questionId\n"
      + "    answer\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "  }\n"
      + "}";

  /**
   * This is the text that queryDocument returns to the client. The `$input` variable is declared
   * non-null with `!`, which is why both the constructor and Builder.build reject a null input.
   */
  public static final String QUERY_DOCUMENT = "mutation CreateUserFeedbackEvent($input: CreateUserFeedbackEventInput!) {\n"
      + "  createUserFeedbackEvent(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    timestamp\n"
      + "    localTimestamp\n"
      + "    userId\n"
      + "    treatmentId\n"
      + "    deviceId\n"
      + "    isTreatmentRunning\n"
      + "    mobileType\n"
      + "    mobileUDID\n"
      + "    isPMSUser\n"
      + "    questionnaireId\n"
      + "    questionId\n"
      + "    answer\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance serves every mutation object, and its name matches the operation name
   * written in the document.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateUserFeedbackEvent";
    }
  };

  /**
   * Assigned once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final CreateUserFeedbackEventMutation.Variables variables;

  /**
   * The null check runs before Variables is built, so no mutation can exist without an input.
   */
  public CreateUserFeedbackEventMutation(@Nonnull CreateUserFeedbackEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateUserFeedbackEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Returns the same fixed string for every instance, whatever input it carries.
    return "77a5c77cfb4e90ddf20dad02f5b53971b1efd49b336bd377cbcd31a6f53676f0";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateUserFeedbackEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateUserFeedbackEventMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call. The only state a mapper keeps is its nested event mapper.
    return new CreateUserFeedbackEventMutation.Data.Mapper();
  }

  @Override
  public CreateUserFeedbackEventMutation.Data wrapData(CreateUserFeedbackEventMutation.Data data) {
    // Data is both the raw and the wrapped data type in the Mutation type parameters, so the data
    // is returned unchanged.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Lets the input be set in a separate step from building. The field stays null until input() is
   * called, and build() checks it.
   */
  public static final class Builder {
    @Nonnull
    private CreateUserFeedbackEventInput input;

    Builder() {
    }

    /**
     * Does no null check here, so a null input is only rejected later, when build() is called.
     */
    public Builder input(@Nonnull CreateUserFeedbackEventInput input) {
      this.input = input;
      return this;
    }

    public CreateUserFeedbackEventMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateUserFeedbackEventMutation(input);
    }
  }

  /**
   * Carries the single `input` variable, in two forms: as a name-to-value map and as a marshaller
   * that writes it for the request.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final CreateUserFeedbackEventInput input;

    /**
     * Holds only the "input" key, which is added in the constructor. The field is transient, so
     * Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull CreateUserFeedbackEventInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    @Nonnull
    public CreateUserFeedbackEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Hands out a read-only view, so callers cannot add or remove variables. The backing map is
      // not changed after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the name "input" so that it binds to `$input` in the document.
          // The input object's own marshaller writes its fields.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createUserFeedbackEvent", "createUserFeedbackEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateUserFeedbackEvent createUserFeedbackEvent;

    /**
     * Caches for toString and hashCode. They are volatile so a value stored by one thread is seen
     * by others. Two threads racing here may both compute the value, but because the fields are
     * final they get the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateUserFeedbackEvent createUserFeedbackEvent) {
      this.createUserFeedbackEvent = createUserFeedbackEvent;
    }

    public @Nullable CreateUserFeedbackEvent createUserFeedbackEvent() {
      return this.createUserFeedbackEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null when the server returned no event, instead of calling a
          // marshaller on a missing object.
          writer.writeObject($responseFields[0], createUserFeedbackEvent != null ? createUserFeedbackEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built only on the first call, and later calls return the cached one.
      if ($toString == null) {
        $toString = "Data{"
          + "createUserFeedbackEvent=" + createUserFeedbackEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both events are null or when the events are equal.
        return ((this.createUserFeedbackEvent == null) ? (that.createUserFeedbackEvent == null) : this.createUserFeedbackEvent.equals(that.createUserFeedbackEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null event the result is 1 * 1000003 ^ 0 = 1000003. Otherwise it is 1000003 XOR
        // the event's hash.
        int h = 1;
        h *= 1000003;
        h ^= (createUserFeedbackEvent == null) ? 0 : createUserFeedbackEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single nested mapper is created per Data.Mapper and reused for every map call.
       */
      final CreateUserFeedbackEvent.Mapper createUserFeedbackEventFieldMapper = new CreateUserFeedbackEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is scoped to the createUserFeedbackEvent object. The anonymous reader
        // forwards it to the shared event mapper, which builds the object.
        final CreateUserFeedbackEvent createUserFeedbackEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateUserFeedbackEvent>() {
          @Override
          public CreateUserFeedbackEvent read(ResponseReader reader) {
            return createUserFeedbackEventFieldMapper.map(reader);
          }
        });
        return new Data(createUserFeedbackEvent);
      }
    }
  }

  public static class CreateUserFeedbackEvent {
    /**
     * The positions in this array are what the marshaller and Mapper index by, so the entries must
     * stay in this order. Only __typename and id are marked non-optional (false). The id and the
     * two timestamps are read and written as custom scalar types; every other entry is a plain
     * string, boolean or int.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("localTimestamp", "localTimestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isTreatmentRunning", "isTreatmentRunning", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileType", "mobileType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileUDID", "mobileUDID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPMSUser", "isPMSUser", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("questionnaireId", "questionnaireId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("questionId", "questionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("answer", "answer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required: the constructor rejects null for this field and for id.
     */
    @Nonnull
    final String __typename;

    @Nonnull
    final String id;

    /**
     * Kept as the raw String that the custom-type reader produced. No date parsing happens in this
     * class, and the same holds for localTimestamp.
     */
    @Nullable
    final String timestamp;

    @Nullable
    final String localTimestamp;

    @Nullable
    final String userId;

    @Nullable
    final String treatmentId;

    @Nullable
    final String deviceId;

    /**
     * Boxed Boolean, so null (field absent or null) stays distinct from false. The same holds for
     * isPMSUser.
     */
    @Nullable
    final Boolean isTreatmentRunning;

    @Nullable
    final String mobileType;

    @Nullable
    final String mobileUDID;

    @Nullable
    final Boolean isPMSUser;

    @Nullable
    final String questionnaireId;

    /**
     * Boxed Integer, so a missing question id is null rather than 0.
     */
    @Nullable
    final Integer questionId;

    @Nullable
    final String answer;

    @Nullable
    final String deviceUID;

    @Nullable
    final String applicationVersion;

    /**
     * These per-instance caches work the same way as the ones in Data: they are filled on first
     * use and safe to recompute because all fields are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateUserFeedbackEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable Boolean isPMSUser, @Nullable String questionnaireId,
        @Nullable Integer questionId, @Nullable String answer, @Nullable String deviceUID,
        @Nullable String applicationVersion) {
      // A response that lacks __typename or id fails here, during mapping, rather than producing a
      // partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.timestamp = timestamp;
      this.localTimestamp = localTimestamp;
      this.userId = userId;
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
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String id() {
      return this.id;
    }

    @Nullable
    public String timestamp() {
      return this.timestamp;
    }

    @Nullable
    public String localTimestamp() {
      return this.localTimestamp;
    }

    @Nullable
    public String userId() {
      return this.userId;
    }

    @Nullable
    public String treatmentId() {
      return this.treatmentId;
    }

    @Nullable
    public String deviceId() {
      return this.deviceId;
    }

    @Nullable
    public Boolean isTreatmentRunning() {
      return this.isTreatmentRunning;
    }

    @Nullable
    public String mobileType() {
      return this.mobileType;
    }

    @Nullable
    public String mobileUDID() {
      return this.mobileUDID;
    }

    @Nullable
    public Boolean isPMSUser() {
      return this.isPMSUser;
    }

    @Nullable
    public String questionnaireId() {
      return this.questionnaireId;
    }

    @Nullable
    public Integer questionId() {
      return this.questionId;
    }

    @Nullable
    public String answer() {
      return this.answer;
    }

    @Nullable
    public String deviceUID() {
      return this.deviceUID;
    }

    @Nullable
    public String applicationVersion() {
      return this.applicationVersion;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each write uses the descriptor at the same index the Mapper reads from. Shifting an
          // entry in $responseFields without updating both places would pair values with the wrong
          // field.
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom accepts only CustomTypeField. The entries at
          // indices 1 to 3 were built with forCustomType, so the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], timestamp);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], localTimestamp);
          writer.writeString($responseFields[4], userId);
          writer.writeString($responseFields[5], treatmentId);
          writer.writeString($responseFields[6], deviceId);
          writer.writeBoolean($responseFields[7], isTreatmentRunning);
          writer.writeString($responseFields[8], mobileType);
          writer.writeString($responseFields[9], mobileUDID);
          writer.writeBoolean($responseFields[10], isPMSUser);
          writer.writeString($responseFields[11], questionnaireId);
          writer.writeInt($responseFields[12], questionId);
          writer.writeString($responseFields[13], answer);
          writer.writeString($responseFields[14], deviceUID);
          writer.writeString($responseFields[15], applicationVersion);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Null fields are shown as "null" by string concatenation. The result is cached, which is
        // possible because no field can change.
        $toString = "CreateUserFeedbackEvent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "timestamp=" + timestamp + ", "
          + "localTimestamp=" + localTimestamp + ", "
          + "userId=" + userId + ", "
          + "treatmentId=" + treatmentId + ", "
          + "deviceId=" + deviceId + ", "
          + "isTreatmentRunning=" + isTreatmentRunning + ", "
          + "mobileType=" + mobileType + ", "
          + "mobileUDID=" + mobileUDID + ", "
          + "isPMSUser=" + isPMSUser + ", "
          + "questionnaireId=" + questionnaireId + ", "
          + "questionId=" + questionId + ", "
          + "answer=" + answer + ", "
          + "deviceUID=" + deviceUID + ", "
          + "applicationVersion=" + applicationVersion
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateUserFeedbackEvent) {
        CreateUserFeedbackEvent that = (CreateUserFeedbackEvent) o;
        // The two required fields are compared directly because the constructor guarantees they
        // are non-null. Each optional field counts as equal when both sides are null or when the
        // values are equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.localTimestamp == null) ? (that.localTimestamp == null) : this.localTimestamp.equals(that.localTimestamp))
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId))
         && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
         && ((this.isTreatmentRunning == null) ? (that.isTreatmentRunning == null) : this.isTreatmentRunning.equals(that.isTreatmentRunning))
         && ((this.mobileType == null) ? (that.mobileType == null) : this.mobileType.equals(that.mobileType))
         && ((this.mobileUDID == null) ? (that.mobileUDID == null) : this.mobileUDID.equals(that.mobileUDID))
         && ((this.isPMSUser == null) ? (that.isPMSUser == null) : this.isPMSUser.equals(that.isPMSUser))
         && ((this.questionnaireId == null) ? (that.questionnaireId == null) : this.questionnaireId.equals(that.questionnaireId))
         && ((this.questionId == null) ? (that.questionId == null) : this.questionId.equals(that.questionId))
         && ((this.answer == null) ? (that.answer == null) : this.answer.equals(that.answer))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, with 0 for a
        // null field, and int overflow simply wraps. For example, before any field is mixed in, h
        // is 1 * 1000003 = 1000003. The order of the fields matters, so moving one changes every
        // hash.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (localTimestamp == null) ? 0 : localTimestamp.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (treatmentId == null) ? 0 : treatmentId.hashCode();
        h *= 1000003;
        h ^= (deviceId == null) ? 0 : deviceId.hashCode();
        h *= 1000003;
        h ^= (isTreatmentRunning == null) ? 0 : isTreatmentRunning.hashCode();
        h *= 1000003;
        h ^= (mobileType == null) ? 0 : mobileType.hashCode();
        h *= 1000003;
        h ^= (mobileUDID == null) ? 0 : mobileUDID.hashCode();
        h *= 1000003;
        h ^= (isPMSUser == null) ? 0 : isPMSUser.hashCode();
        h *= 1000003;
        h ^= (questionnaireId == null) ? 0 : questionnaireId.hashCode();
        h *= 1000003;
        h ^= (questionId == null) ? 0 : questionId.hashCode();
        h *= 1000003;
        h ^= (answer == null) ? 0 : answer.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateUserFeedbackEvent> {
      @Override
      public CreateUserFeedbackEvent map(ResponseReader reader) {
        // Reads fields in descriptor order, using the same indices as the marshaller, so each
        // value comes from the field its descriptor names.
        final String __typename = reader.readString($responseFields[0]);
        // The result of the generic readCustomType is assigned to String, so the custom-type
        // adapter must produce a String or a ClassCastException is thrown here. The same holds for
        // both timestamps.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String localTimestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String userId = reader.readString($responseFields[4]);
        final String treatmentId = reader.readString($responseFields[5]);
        final String deviceId = reader.readString($responseFields[6]);
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[7]);
        final String mobileType = reader.readString($responseFields[8]);
        final String mobileUDID = reader.readString($responseFields[9]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[10]);
        final String questionnaireId = reader.readString($responseFields[11]);
        final Integer questionId = reader.readInt($responseFields[12]);
        final String answer = reader.readString($responseFields[13]);
        final String deviceUID = reader.readString($responseFields[14]);
        final String applicationVersion = reader.readString($responseFields[15]);
        // Passes the values in the constructor's parameter order. A null __typename or id from the
        // response throws at this point.
        return new CreateUserFeedbackEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, questionnaireId, questionId, answer, deviceUID, applicationVersion);
      }
    }
  }
}
