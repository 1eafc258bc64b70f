package ad.entity;

/**
 * One entry of the rule set's media map (SdkConfig2.m), attached to each self-served ad entity
 * with the same media key. Nothing reads its fields yet.
 */
public class MediaConfig {
}
