// Stand-in for AndEngine's IEntity: the type modifier handlers receive; this game calls none of its members.
package org.andengine.entity;

/**
 * Declares no members, unlike AndEngine's IEntity.
 */
public interface IEntity {
}
