/*
 * Lists three gender values: male, female and undefined.
 */
package type;

public enum GenderEnum {
  MALE,
  FEMALE,
  UNDEFINED,
}
