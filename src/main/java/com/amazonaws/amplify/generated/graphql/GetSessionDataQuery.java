/*
 * Describes one GraphQL query that fetches a single session record by treatment id, for the Apollo
 * runtime. A caller builds the query with a required treatmentId, either directly or through
 * Builder, and Variables holds that id as the only input. The runtime sends OPERATION_DEFINITION,
 * then uses responseFieldMapper: Data.Mapper reads the top-level object and hands it to
 * GetSessionData.Mapper, which reads eight scalar fields. Both data classes can be written back
 * out through their marshallers using the same $responseFields tables, so field order and array
 * positions must stay in step between reading, writing and the query text.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import type.CustomType;
import type.SessionTypeEnum;

public final class GetSessionDataQuery implements Query<GetSessionDataQuery.Data, GetSessionDataQuery.Data, GetSessionDataQuery.Variables> {
  /**
   * The field names selected here are the same ones GetSessionData.$responseFields reads, so
   * adding or removing a field means changing both places together.
   */
  public static final String OPERATION_DEFINITION = "query GetSessionData($treatmentId: String!) {\n"
      + "  getSessionData(treatmentId: $treatmentId) {\n"
      + "    __typename\n"
      + "    treatmentId\n"
      + "    sessionType\n"
      + "    startTime\n"
      + "    treatmentType\n"
      + "    painLevel\n"
      + "    intensityAverage\n"
      + "    treatmentDuration\n"
      + "  }\n"
      + "}";

  /**
   * No fragments are appended, so the document sent is the operation definition alone.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance, since the name never varies; name() returns it for every query object.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSessionData";
    }
  };

  private final GetSessionDataQuery.Variables variables;

  /**
   * Rejecting null here means Variables always holds a non-null treatmentId, so the marshaller
   * never writes null for the required String! argument.
   */
  public GetSessionDataQuery(@Nonnull String treatmentId) {
    Utils.checkNotNull(treatmentId, "treatmentId == null");
    variables = new GetSessionDataQuery.Variables(treatmentId);
  }

  @Override
  public ResponseFieldMapper<GetSessionDataQuery.Data> responseFieldMapper() {
    // A new mapper on each call; it holds only a nested field mapper and no per-response state.
    return new GetSessionDataQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return "46e54b4bda5f40ecf9cc1ff560a4c28d2859c634168d8e3781fc97f47cdb0907";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetSessionDataQuery.Variables variables() {
    return variables;
  }

  @Override
  public GetSessionDataQuery.Data wrapData(GetSessionDataQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * treatmentId starts null, and build() fails with the checkNotNull error until treatmentId(...)
   * has been given a non-null value; calling the setter again replaces the earlier value.
   */
  public static final class Builder {
    @Nonnull
    private String treatmentId;

    Builder() {
    }

    public Builder treatmentId(@Nonnull String treatmentId) {
      // No null check here; the check is deferred to build().
      this.treatmentId = treatmentId;
      return this;
    }

    public GetSessionDataQuery build() {
      Utils.checkNotNull(treatmentId, "treatmentId == null");
      return new GetSessionDataQuery(treatmentId);
    }
  }

  /**
   * Holds the single input argument in two forms: the field the marshaller writes, and valueMap
   * keyed by the GraphQL variable name.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String treatmentId;

    /**
     * transient keeps the map out of Java serialization; LinkedHashMap keeps insertion order,
     * which with one entry is just treatmentId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String treatmentId) {
      this.treatmentId = treatmentId;
      // The key must equal the $treatmentId variable in OPERATION_DEFINITION and the variableName
      // bound in Data.$responseFields.
      this.valueMap.put("treatmentId", treatmentId);
    }

    @Nonnull
    public String treatmentId() {
      return treatmentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or drop variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the argument under the same name the operation declares.
          writer.writeString("treatmentId", treatmentId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry describes the top-level getSessionData object: its argument map binds
     * treatmentId to the query variable of that name, and true marks the object as optional, so a
     * null result yields Data with getSessionData null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getSessionData", "getSessionData", new UnmodifiableMapBuilder<String, Object>(1)
        .put("treatmentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "treatmentId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @SuppressWarnings("WeakerAccess") @Nullable final GetSessionData getSessionData;

    /**
     * Cached toString result, built on the first call; since getSessionData is final the text
     * cannot go stale, and a race only builds the same string twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is stored; because both are volatile, a thread that sees true also
     * sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetSessionData getSessionData) {
      this.getSessionData = getSessionData;
    }

    @Nullable
    public GetSessionData getSessionData() {
      return this.getSessionData;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when there is no session object, matching the optional field.
          writer.writeObject($responseFields[0], getSessionData != null ? getSessionData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getSessionData=" + getSessionData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSessionDataQuery.Data) {
        GetSessionDataQuery.Data that = (GetSessionDataQuery.Data) o;
        // Two Data objects are equal when both hold null or their session objects are equal by
        // GetSessionData.equals.
        return ((this.getSessionData == null) ? (that.getSessionData == null) : this.getSessionData.equals(that.getSessionData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with getSessionData null, h = 1 * 1000003 ^ 0 = 1000003; otherwise the session
        // object's hash is XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getSessionData == null) ? 0 : getSessionData.hashCode();
        // The value is stored before the flag so a reader that sees the flag never returns the
        // default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSessionDataQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every map call, since it keeps no state
       * between calls.
       */
      final GetSessionDataQuery.GetSessionData.Mapper getSessionDataFieldMapper = new GetSessionDataQuery.GetSessionData.Mapper();

      @Override
      public GetSessionDataQuery.Data map(ResponseReader reader) {
        // The reader passed to the ObjectReader is positioned on the getSessionData object, so
        // GetSessionData.Mapper resolves its own $responseFields against that object.
        final GetSessionDataQuery.GetSessionData getSessionData = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetSessionDataQuery.GetSessionData>() {
          @Override
          public GetSessionDataQuery.GetSessionData read(ResponseReader reader) {
            return getSessionDataFieldMapper.map(reader);
          }
        });
        return new GetSessionDataQuery.Data(getSessionData);
      }
    }
  }

  public static class GetSessionData {
    /**
     * Positions are used by number in marshaller and Mapper: 0 is __typename, 1 and 2 are strings,
     * 3 is startTime as the AWSDATETIME custom type, 4 to 7 are ints. Only __typename is
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sessionType", "sessionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("treatmentType", "treatmentType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("painLevel", "painLevel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("intensityAverage", "intensityAverage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("treatmentDuration", "treatmentDuration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final String treatmentId;

    @Nullable final SessionTypeEnum sessionType;

    /**
     * Kept as a String; no date parsing happens in this class.
     */
    @Nullable final String startTime;

    @Nullable final Integer treatmentType;

    @Nullable final Integer painLevel;

    @Nullable final Integer intensityAverage;

    @Nullable final Integer treatmentDuration;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetSessionData(@Nonnull String __typename, @Nullable String treatmentId,
        @Nullable SessionTypeEnum sessionType, @Nullable String startTime,
        @Nullable Integer treatmentType, @Nullable Integer painLevel, @Nullable Integer intensityAverage,
        @Nullable Integer treatmentDuration) {
      // __typename is the only checked field; every other field may be null when the server omits
      // it or returns null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.treatmentId = treatmentId;
      this.sessionType = sessionType;
      this.startTime = startTime;
      this.treatmentType = treatmentType;
      this.painLevel = painLevel;
      this.intensityAverage = intensityAverage;
      this.treatmentDuration = treatmentDuration;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String treatmentId() {
      return this.treatmentId;
    }

    @Nullable
    public SessionTypeEnum sessionType() {
      return this.sessionType;
    }

    @Nullable
    public String startTime() {
      return this.startTime;
    }

    @Nullable
    public Integer treatmentType() {
      return this.treatmentType;
    }

    @Nullable
    public Integer painLevel() {
      return this.painLevel;
    }

    @Nullable
    public Integer intensityAverage() {
      return this.intensityAverage;
    }

    @Nullable
    public Integer treatmentDuration() {
      return this.treatmentDuration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], treatmentId);
          // The enum is sent by its constant name, the same form Mapper reads back with valueOf,
          // so a round trip keeps the same constant.
          writer.writeString($responseFields[2], sessionType != null ? sessionType.name() : null);
          // The cast holds because index 3 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], startTime);
          writer.writeInt($responseFields[4], treatmentType);
          writer.writeInt($responseFields[5], painLevel);
          writer.writeInt($responseFields[6], intensityAverage);
          writer.writeInt($responseFields[7], treatmentDuration);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached; all fields are final so the text stays valid.
        $toString = "GetSessionData{"
          + "__typename=" + __typename + ", "
          + "treatmentId=" + treatmentId + ", "
          + "sessionType=" + sessionType + ", "
          + "startTime=" + startTime + ", "
          + "treatmentType=" + treatmentType + ", "
          + "painLevel=" + painLevel + ", "
          + "intensityAverage=" + intensityAverage + ", "
          + "treatmentDuration=" + treatmentDuration
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSessionDataQuery.GetSessionData) {
        GetSessionDataQuery.GetSessionData that = (GetSessionDataQuery.GetSessionData) o;
        // __typename is compared directly because the constructor forbids null; every other field
        // uses a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId))
         && ((this.sessionType == null) ? (that.sessionType == null) : this.sessionType.equals(that.sessionType))
         && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.treatmentType == null) ? (that.treatmentType == null) : this.treatmentType.equals(that.treatmentType))
         && ((this.painLevel == null) ? (that.painLevel == null) : this.painLevel.equals(that.painLevel))
         && ((this.intensityAverage == null) ? (that.intensityAverage == null) : this.intensityAverage.equals(that.intensityAverage))
         && ((this.treatmentDuration == null) ? (that.treatmentDuration == null) : this.treatmentDuration.equals(that.treatmentDuration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in one field, in declaration order, so
        // equal objects get equal hashes and a null field contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (treatmentId == null) ? 0 : treatmentId.hashCode();
        h *= 1000003;
        h ^= (sessionType == null) ? 0 : sessionType.hashCode();
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (treatmentType == null) ? 0 : treatmentType.hashCode();
        h *= 1000003;
        h ^= (painLevel == null) ? 0 : painLevel.hashCode();
        h *= 1000003;
        h ^= (intensityAverage == null) ? 0 : intensityAverage.hashCode();
        h *= 1000003;
        h ^= (treatmentDuration == null) ? 0 : treatmentDuration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSessionDataQuery.GetSessionData> {
      @Override
      public GetSessionDataQuery.GetSessionData map(ResponseReader reader) {
        // Reads follow the $responseFields indexes; a null __typename makes the constructor throw
        // and so fails the whole mapping.
        final String __typename = reader.readString($responseFields[0]);
        final String treatmentId = reader.readString($responseFields[1]);
        final SessionTypeEnum sessionType;
        String sessionTypeStr = reader.readString($responseFields[2]);
        // valueOf throws IllegalArgumentException for a name with no matching SessionTypeEnum
        // constant, so an unknown server value fails the mapping instead of becoming null.
        sessionType = sessionTypeStr != null ? SessionTypeEnum.valueOf(sessionTypeStr) : null;
        final String startTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        // readInt yields Integer, so a missing or null number stays null rather than becoming 0.
        final Integer treatmentType = reader.readInt($responseFields[4]);
        final Integer painLevel = reader.readInt($responseFields[5]);
        final Integer intensityAverage = reader.readInt($responseFields[6]);
        final Integer treatmentDuration = reader.readInt($responseFields[7]);
        return new GetSessionDataQuery.GetSessionData(__typename, treatmentId, sessionType, startTime, treatmentType, painLevel, intensityAverage, treatmentDuration);
      }
    }
  }
}
