// Stand-in for Bukkit's BlockState: a copy of what a block holds, taken by Block.getState().
package org.bukkit.block;

public class BlockState {
}
