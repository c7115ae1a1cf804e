// Stand-in for the game's (Minecraft's) NBT tag, with its string and short kinds.
package net.minecraft.nbt;

public interface Tag {
    /** A deep copy. */
    Tag copy();

    record StringTag(String value) implements Tag {
        @Override
        public Tag copy() {
            return this;
        }

        @Override
        public String toString() {
            return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
    }

    record ShortTag(short value) implements Tag {
        @Override
        public Tag copy() {
            return this;
        }

        @Override
        public String toString() {
            return value + "s";
        }
    }
}
