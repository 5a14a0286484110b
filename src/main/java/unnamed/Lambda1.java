package unnamed;

public interface Lambda1 {
    Object invoke(Object arg);
}
