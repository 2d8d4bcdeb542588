// Stand-in for Fragmentation's ExtraTransaction (a type only).
package me.yokeyword.fragmentation;

public abstract class ExtraTransaction {
}
