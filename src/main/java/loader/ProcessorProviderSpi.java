package loader;

/** Service interface of image-processor plugins, found with ServiceLoader. */
public interface ProcessorProviderSpi {
}
