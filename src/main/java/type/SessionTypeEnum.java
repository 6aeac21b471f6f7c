/*
 * Seven fixed session type constants, with no fields or behaviour.
 */
package type;

public enum SessionTypeEnum {
  MANUAL,

  DEVICE,

  TCH08_DAILY,

  TCH08_TREATMENT,

  TCH08_SAFETY,

  TCH08_PREEMPTIVE,

  DAILY
}
