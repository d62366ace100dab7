package com.letv.bbs.bean;

/**
 * Recommended groups: a group list like the user's joined groups.
 */
public class RecommendGroup extends MyJoinGroup {
}
