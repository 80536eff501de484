#!/usr/bin/env python3
# A stand-in for the CLM servers, not the real ones: an HTTPS proxy on localhost:8443. A host listed in
# servers.txt answers its code at its roots, and 404 elsewhere; any other host can't be reached (502).
# Usage: clm_servers.py CERT KEY
import os, ssl, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

servers = {}
for line in open(os.path.join(os.path.dirname(__file__), "servers.txt")):
	if line.strip() and not line.startswith("#"):
		host, code, *roots = line.split()
		servers[host] = (int(code), roots)
context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
context.load_cert_chain(sys.argv[1], sys.argv[2])


class Handler(BaseHTTPRequestHandler):
	def do_CONNECT(self):
		if self.path.split(":")[0] not in servers:
			return self.send_error(502)
		self.send_response(200)
		self.end_headers()
		# The tunnel: the program's own request comes through TLS on the same socket
		Handler(context.wrap_socket(self.connection, server_side=True), self.client_address, self.server)

	def do_GET(self):
		code, roots = servers[self.headers["Host"].split(":")[0]]
		self.send_response(code if self.path.split("/")[1] in roots else 404)
		self.send_header("Content-Length", "0")
		self.end_headers()


ThreadingHTTPServer(("localhost", 8443), Handler).serve_forever()
