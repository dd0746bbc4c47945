/*
 * A marker interface with no members; CombinedStrategy implements it.
 */
package strategy

interface Strategy
