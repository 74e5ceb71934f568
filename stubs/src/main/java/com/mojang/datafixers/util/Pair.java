// Stand-in for DataFixerUpper's Pair: only named as a type by the model API.
package com.mojang.datafixers.util;

public class Pair<F, S> {
}
