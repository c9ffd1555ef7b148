/* Stand-in of the Blu-ray player's javax.tv.service.Service: only what the disc's code calls. */
package javax.tv.service;

public interface Service {
}
