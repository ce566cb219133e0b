package cz.elvafen.api;

/** Maps a decoded value to a typed result. */
public interface Mapper<T> { T map(Object data); }
