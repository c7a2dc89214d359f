package vchat.common.entity;

/**
 * A host recommended to the user (the main page's and the call evaluation's recommendation). No
 * caller reads a field of it yet.
 */
public class RecommendMcnUserInfo {
}
